/*
 * Holds an outgoing chat message for the socket. The six-argument constructor leaves fileId null
 * for plain messages, and the seven-argument one chains to it and then adds the uploaded file id.
 * localId is the only value that can be read back.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.megachat;

/**
 * Сообщение, отправляемое в сокет событием "message". fileId - id загруженной картинки или gif.
 */
public class MessageForSocket {
    private String localId;
    private String userId;
    private String roomId;
    private String text;
    private int type;
    private String fileId;
    private String replyTo;

    public MessageForSocket(String localId, String userId, String roomId, String text, int type, String replyTo) {
        this.localId = localId;
        this.userId = userId;
        this.roomId = roomId;
        this.text = text;
        this.type = type;
        this.replyTo = replyTo;
    }

    /**
     * The call chains first so the shared fields are set, and then it stores fileId.
     */
    public MessageForSocket(String localId, String userId, String roomId, String text, int type, String fileId, String replyTo) {
        this(localId, userId, roomId, text, type, replyTo);
        this.fileId = fileId;
    }

    public String getLocalId() {
        return localId;
    }
}
