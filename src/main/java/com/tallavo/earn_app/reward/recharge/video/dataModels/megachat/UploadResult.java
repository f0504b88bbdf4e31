package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

/**
 * Ответ на загрузку файла: id для сообщения и имя файла (по ".gif" выбирается тип сообщения).
 */
public class UploadResult {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
