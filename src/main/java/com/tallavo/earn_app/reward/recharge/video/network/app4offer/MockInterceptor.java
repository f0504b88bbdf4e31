/*
 * Answers selected backend calls with fixed JSON samples from MockInterceptorKt instead of going
 * to the network. intercept asks sampleFor for a sample using the method and the encoded path. A
 * sample becomes a synthetic 200 response bound to the original request. A null result sends the
 * request on unchanged through chain.proceed.
 */
package com.tallavo.earn_app.reward.recharge.video.network.app4offer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * MOCK_API: отвечает образцами из MockInterceptor.kt на их запросы, не выходя в сеть.
 * Остальные запросы идут дальше как обычно.
 */
public class MockInterceptor implements Interceptor {

    /**
     * Content type of every synthetic body; its utf-8 charset is what ResponseBody.create uses to
     * encode the sample string.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String sample = sampleFor(request.method(), request.url().encodedPath());
        if (sample == null)
            return chain.proceed(request);
        // OkHttp's Response.Builder needs request, protocol, code and message before build, so all
        // four are set even though nothing was sent.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(JSON, sample))
                .build();
    }

    /**
     * Образец для пути (без базового адреса) или null.
     */
    static String sampleFor(String method, String path) {
        // Keeps what follows the last "/api/", e.g. "/v2/api/image/view" gives "image/view". A
        // path without it is compared whole, and because an encoded path starts with a slash it
        // matches no case and goes to the network.
        String endpoint = path.substring(path.lastIndexOf("/api/") < 0 ? 0 : path.lastIndexOf("/api/") + 5);
        switch (endpoint) {
            case "auth":
                // Only a POST to auth is mocked, and other auth methods fall through to the
                // network; all other cases ignore the method.
                return "POST".equals(method) ? MockInterceptorKt.getUser : null;
            case "get-reward":
                return MockInterceptorKt.getChestBoxReward;
            case "active-game":
                return MockInterceptorKt.getNullGame;
            case "bet":
            case "game":
                return MockInterceptorKt.getGameWithWinner;
            case "image/view":
                return MockInterceptorKt.imageViewResult;
            case "achievements":
                return MockInterceptorKt.achievementsMock;
            case "social/index":
                return MockInterceptorKt.newsLetterMock;
            case "event":
                return MockInterceptorKt.santaEventStringResponse;
            case "can-participate-quiz":
                return MockInterceptorKt.canParticipateQuiz;
            case "profile-data":
            case "profile-data-new":
                return MockInterceptorKt.profileDataMock;
            default:
                return null;
        }
    }
}
