/*
 * Wraps the chat server's REST endpoints in RxJava Observables. The constructor builds one OkHttp
 * client and one Retrofit instance. Its base URL is the server root from getBaseUrlByType plus
 * "api/", and it uses Gson for bodies and the RxJava2 adapter, so ChatApi calls return
 * Observables. Each public method forwards its arguments to the matching ChatApi call and passes
 * the result through RxHelper.makeAsync, so callers only subscribe. uploadFile alone assembles its
 * multipart request before calling the API.
 */
package com.tallavo.earn_app.reward.recharge.video.network.megachat;

import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatMessage;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.ChatUser;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.Room;
import com.tallavo.earn_app.reward.recharge.video.dataModels.megachat.UploadResult;
import com.tallavo.earn_app.reward.recharge.video.helpers.RxHelper;

import io.reactivex.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Клиент сервера чата. Адрес сервера - системное свойство app.chat.url; по нему же подключается
 * сокет, REST лежит под "api/". Все ответы приходят в главном потоке.
 */
public class ChatClient {
    /**
     * Fallback used when the app.chat.url system property is not set.
     */
    private static final String DEFAULT_URL = "https://chat.example/";

    /**
     * Built once in the constructor; every request method goes through it.
     */
    private final ChatApi api;

    public ChatClient(int chatType) {
        // Writes may take 120 s, twice the read and connect limits, so a slow file upload has more
        // time before it fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        // Retrofit resolves relative endpoint paths against this base, so it must end with a
        // slash. getBaseUrlByType adds one to the root if it is missing, so the result always ends
        // in "/api/".
        api = new Retrofit.Builder()
                .baseUrl(getBaseUrlByType(chatType) + "api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ChatApi.class);
    }

    /**
     * Все типы чата (общий, поддержка, личный) обслуживает один сервер; тип комнаты он знает сам.
     */
    public String getBaseUrlByType(int chatType) {
        // The property is read on each call, so changing it affects only ChatClient instances
        // built afterwards.
        String url = System.getProperty("app.chat.url", DEFAULT_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public Observable<ChatUser> login(String googleToken, String apiKey) {
        return RxHelper.makeAsync(api.login(googleToken, apiKey));
    }

    public Observable<List<ChatMessage>> getMessages(String roomId, String userId, String beforeId) {
        return RxHelper.makeAsync(api.getMessages(roomId, userId, beforeId));
    }

    public Observable<ChatMessage> getMessage(String userId, String messageId) {
        return RxHelper.makeAsync(api.getMessage(userId, messageId));
    }

    public Observable<UploadResult> uploadFile(String path, String mimeType, String userId) throws UnsupportedEncodingException {
        File file = new File(path);
        // The file is read when the request body is written, so a missing or unreadable file shows
        // up as an error in the Observable, not here.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), file);
        // The form field is named "file". The filename is URL-encoded so non-ASCII names fit in
        // the multipart header; for example, a space becomes "+".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
        // userId travels as a separate plain-text part next to the file.
        return RxHelper.makeAsync(api.uploadFile(part, RequestBody.create(MediaType.parse("text/plain"), userId)));
    }

    public Observable<List<ChatUser>> getModerators(String roomId, String userId) {
        return RxHelper.makeAsync(api.getModerators(roomId, userId));
    }

    public Observable<List<Room>> getDialogsList(String apiKey, String localeHeader, String publicToken) {
        return RxHelper.makeAsync(api.getDialogsList(apiKey, localeHeader, publicToken));
    }

    public Observable<ResponseBody> deleteMessage(String userId, String messageId) {
        return RxHelper.makeAsync(api.deleteMessage(userId, messageId));
    }

    public Observable<ResponseBody> deleteMyMessage(String userId, String messageId) {
        return RxHelper.makeAsync(api.deleteMyMessage(userId, messageId));
    }

    public Observable<ResponseBody> deleteMessageInHour(String userId, String messageId) {
        return RxHelper.makeAsync(api.deleteMessageInHour(userId, messageId));
    }

    public Observable<ResponseBody> deleteAllMessage(String userId, String messageId) {
        return RxHelper.makeAsync(api.deleteAllMessage(userId, messageId));
    }

    public Observable<ResponseBody> banUser(String userId, String messageId) {
        return RxHelper.makeAsync(api.banUser(userId, messageId));
    }
}
