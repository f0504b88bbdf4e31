/*
 * Retrofit description of the chat server's HTTP calls: login, paged message history, a single
 * message, file upload, moderators, the room list and moderation actions. Every call returns an
 * Observable, and the moderation calls return the raw ResponseBody. The room list is the only call
 * that sends the api key and locale as explicit headers.
 */
package com.tallavo.earn_app.reward.recharge.video.network.megachat;

import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.UploadResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * REST-часть сервера чата. userId в запросах модерации - тот, кто действует; id - сообщение.
 */
public interface ChatApi {

    /**
     * Form-encoded, so token and apiKey travel as body fields rather than query parameters.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<ChatUser> login(@Field("token") String googleToken, @Field("apiKey") String apiKey);

    // новые первыми, по 50; before - id сообщения, старше которого нужны
    @GET("messages")
    Observable<List<ChatMessage>> getMessages(@Query("roomId") String roomId, @Query("userId") String userId, @Query("before") String beforeId);

    @GET("message")
    Observable<ChatMessage> getMessage(@Query("userId") String userId, @Query("id") String messageId);

    /**
     * Multipart: the file part carries its own name and body, and userId goes as a separate text
     * part.
     */
    @Multipart
    @POST("upload")
    Observable<UploadResult> uploadFile(@Part MultipartBody.Part file, @Part("userId") RequestBody userId);

    @GET("moderators")
    Observable<List<ChatUser>> getModerators(@Query("roomId") String roomId, @Query("userId") String userId);

    /**
     * The room list also takes the public token as a query parameter alongside the two headers.
     */
    @GET("rooms")
    Observable<List<Room>> getDialogsList(@Header("X-Api-Key") String apiKey, @Header("Accept-Language") String localeHeader, @Query("public_token") String publicToken);

    @POST("message/delete")
    Observable<ResponseBody> deleteMessage(@Query("userId") String userId, @Query("id") String messageId);

    @POST("message/delete-my")
    Observable<ResponseBody> deleteMyMessage(@Query("userId") String userId, @Query("id") String messageId);

    // сообщения автора за последний час
    @POST("message/delete-hour")
    Observable<ResponseBody> deleteMessageInHour(@Query("userId") String userId, @Query("id") String messageId);

    // все сообщения автора в комнате
    @POST("message/delete-all")
    Observable<ResponseBody> deleteAllMessage(@Query("userId") String userId, @Query("id") String messageId);

    /**
     * Like the delete calls, ban takes a message id rather than the id of the user being banned.
     */
    @POST("message/ban")
    Observable<ResponseBody> banUser(@Query("userId") String userId, @Query("id") String messageId);
}
