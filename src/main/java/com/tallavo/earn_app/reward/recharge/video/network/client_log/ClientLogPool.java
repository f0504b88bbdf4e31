/*
 * Shared in-memory log queue: add and addLog append, send posts a copy of the current queue
 * through RestClient, and sent removes exactly that copy on success. Every method that touches the
 * list locks the single instance. The sending flag keeps a second batch from going out while one
 * is in flight.
 */
package com.tallavo.earn_app.reward.recharge.video.network.client_log;

import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.RestClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Копит журнал клиента и отправляет пачкой (POST client-log). Отправленное удаляется,
 * при ошибке остаётся до следующей отправки.
 */
public class ClientLogPool {

    private static final String TAG = ClientLogPool.class.getSimpleName();
    private static final ClientLogPool instance = new ClientLogPool();

    private final List<ClientLog> logs = new ArrayList<>();
    private boolean sending;

    public static ClientLogPool getInstance() {
        return instance;
    }

    public static void add(ClientLog log) {
        instance.addLog(log);
    }

    public synchronized void addLog(ClientLog log) {
        logs.add(log);
    }

    public synchronized void removeClientLogBy(String tag) {
        Iterator<ClientLog> iterator = logs.iterator();
        while (iterator.hasNext()) {
            if (tag.equals(iterator.next().getTag()))
                iterator.remove();
        }
    }

    public synchronized List<ClientLog> getLogs() {
        return new ArrayList<>(logs);
    }

    public synchronized void send() {
        RestClient client = RestClient.getInstance();
        // Nothing goes out before RestClient has an instance, during another send, or when the
        // queue is empty; those logs wait for a later call.
        if (client == null || sending || logs.isEmpty())
            return;
        // Logs added while this batch is in flight are not part of it, so removing the batch later
        // leaves them queued.
        final List<ClientLog> batch = new ArrayList<>(logs);
        sending = true;
        client.sendClientLogs(batch, body -> sent(batch, true), throwable -> {
            Utils.p(TAG, "send() failed: " + throwable.getMessage());
            sent(batch, false);
        });
    }

    private synchronized void sent(List<ClientLog> batch, boolean ok) {
        sending = false;
        // ClientLog does not override equals, so removeAll drops these exact objects and no other
        // entries.
        if (ok)
            logs.removeAll(batch);
    }
}
