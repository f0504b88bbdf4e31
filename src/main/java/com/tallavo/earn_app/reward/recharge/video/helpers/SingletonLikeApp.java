package com.tallavo.earn_app.reward.recharge.video.helpers;

import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.MessageForSocket;

/**
 * Состояние на время жизни процесса: сообщение с картинкой, которое чат отправит после входа.
 */
public class SingletonLikeApp {

    private static final SingletonLikeApp instance = new SingletonLikeApp();

    private MessageForSocket messageWithImage;

    public static SingletonLikeApp getInstance() {
        return instance;
    }

    public MessageForSocket getMessageWithImage() {
        return messageWithImage;
    }

    public void setMessageWithImage(MessageForSocket messageWithImage) {
        this.messageWithImage = messageWithImage;
    }
}
