package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

/**
 * Статья (GET article?page=). Её поля нигде не читаются.
 */
public class Article {
}
