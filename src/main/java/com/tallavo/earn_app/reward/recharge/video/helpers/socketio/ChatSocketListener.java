package com.tallavo.earn_app.reward.recharge.video.helpers.socketio;

import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.CountUsersInChat;
import com.tallavo.earn_app.reward.recharge.video.dataModels.spika.ErrorModel;

import java.util.List;

/**
 * События сокета чата. ChatSocketManager вызывает их в главном потоке.
 */
public interface ChatSocketListener {

    void onConnect();

    void onSocketFailed(Object... error);

    void onMessageReceived(ChatMessage message);

    // сообщения, удалённые модератором или автором
    void onMessagesUpdated(List<ChatMessage> messages);

    void onSocketError(ErrorModel errorModel);

    // json события бана, как его прислал сервер
    void onUserBanned(String message);

    void onCount(CountUsersInChat countUsersInChat);

    void onReconnectAttempt();

    void onInfoMessage(ChatMessage message);

    // в платной комнате не хватило денег на сообщение
    void notEnoughMoneyError();
}
