package com.tallavo.earn_app.reward.recharge.video.helpers;

import android.content.Context;
import android.net.Uri;

import com.tallavo.earn_app.reward.recharge.video.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Currency;
import java.util.Locale;

/**
 * Помощники чата: локальные id сообщений, временная папка для загрузок, текст бана, знак валюты.
 */
public class ChatTools {

    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static String generateRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        return sb.toString();
    }

    /**
     * Папка для копий отправляемых файлов в кэше приложения; создаётся при первом вызове.
     */
    public static String getTempFolderPath(Context context) {
        File folder = new File(context.getCacheDir(), "chat_temp");
        if (!folder.exists()) folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * Копирует содержимое uri в out и закрывает оба потока.
     */
    public static void copyFromUri(Context context, FileOutputStream out, Uri uri) throws IOException {
        try (FileOutputStream o = out; InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) o.write(buffer, 0, read);
        }
    }

    /**
     * Текст о бане из JSON сокета или тела ответа 403. Читает из "data" (или корня):
     * days (0 - навсегда), иначе reason; без них - общий текст.
     */
    public static CharSequence handleBan(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("data") != null ? root.optJSONObject("data") : root;
            if (data.has("days") && !data.isNull("days")) {
                int days = data.getInt("days");
                return days == 0 ? Utils.fromHtml(R.string.user_banned_in_chat_forever)
                        : Utils.fromHtml(Utils.format(R.string.user_banned_in_chat_for_s, Utils.getPluralString(R.plurals.day, days)));
            }
            String reason = data.optString("reason", "");
            if (!reason.isEmpty())
                return Utils.fromHtml(Utils.format(R.string.error_user_ban_with_reason, reason));
        } catch (JSONException | NullPointerException e) {
            Utils.p("ChatTools", "handleBan() " + e.getMessage());
        }
        return Utils.getString(R.string.user_banned);
    }

    /**
     * Код валюты ("RUB", "USD") в знак; неизвестный код остаётся как есть.
     */
    public static String getCurrencySymbol(String currencyCode) {
        if (currencyCode == null) return "";
        String code = currencyCode.toUpperCase(Locale.ROOT);
        if ("RUB".equals(code) || "RUR".equals(code)) return "\u20bd";
        try {
            return Currency.getInstance(code).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }
}
