package com.peltelin.likery.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Аккаунт соцсети, в которую вошёл пользователь. Один аккаунт на сервис: повторный вход
 * перезаписывает токен.
 */
public class Account extends RealmObject {
    @PrimaryKey
    private String service;
    private String email;
    private String userId;
    private String accessToken;

    public Account() {
    }

    public Account(String service, String email, String userId, String accessToken) {
        this.service = service;
        this.email = email;
        this.userId = userId;
        this.accessToken = accessToken;
    }
}
