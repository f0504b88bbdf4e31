/*
 * Gson-mapped state of one roulette game that several endpoints return. Each response fills only
 * the keys it contains, so absent keys leave fields at 0, false or null; for example, newBalance
 * reads 0 when new_balance is missing. Every field has a plain getter and setter, so the object
 * can also be changed after parsing.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

import com.google.gson.annotations.SerializedName;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Participant;
import java.util.List;

/**
 * Текущая игра в рулетку (GET active-game, POST bet, GET game).
 */
public class GameSession {

    @SerializedName("id")
    private int id;
    @SerializedName("start_at")
    private long startAt;
    @SerializedName("end_at")
    private long endAt;
    @SerializedName("bank")
    private int bank;
    @SerializedName("participants_count")
    private int participantsCount;
    @SerializedName("bet_cost")
    private int betCost;
    /**
     * This is null when the response has no participants key, so callers must check it before
     * iterating.
     */
    @SerializedName("participants")
    private List<Participant> participants;
    /**
     * This is null while the response carries no winner key.
     */
    @SerializedName("winner")
    private Participant winner;
    /**
     * This is kept as an int count rather than a boolean flag.
     */
    @SerializedName("can_bet")
    private int canBet;
    /**
     * The server time is read from either server_time or servertime, so both spellings of the key
     * fill this field.
     */
    @SerializedName(value = "server_time", alternate = {"servertime"})
    private long serverTime;
    /**
     * This is 0 in responses that do not report a balance change.
     */
    @SerializedName("new_balance")
    private float newBalance;

    public GameSession() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public int getParticipantsCount() {
        return participantsCount;
    }

    public void setParticipantsCount(int participantsCount) {
        this.participantsCount = participantsCount;
    }

    public int getBetCost() {
        return betCost;
    }

    public void setBetCost(int betCost) {
        this.betCost = betCost;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public Participant getWinner() {
        return winner;
    }

    public void setWinner(Participant winner) {
        this.winner = winner;
    }

    /** Сколько ставок ещё можно сделать в этой игре (в ответе число, например 5). */
    public int getCanBet() {
        return canBet;
    }

    public void setCanBet(int canBet) {
        this.canBet = canBet;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public float getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(float newBalance) {
        this.newBalance = newBalance;
    }
}
