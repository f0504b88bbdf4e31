/*
 * Offer subclass for partner entries that also carries a display name. createListFrom turns a
 * collection of OfferProvider records into partners, keeping only those whose isSupported returns
 * true, in iteration order. Each partner comes from the provider constructor, which sets type to
 * TYPE_PARTNER and copies the icon and name, leaving id, url and reward at their defaults.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app;

import com.tallavo.earn_app.reward.recharge.video.dataModels.db.OfferProvider;

import java.util.ArrayList;
import java.util.Collection;

public class OfferPartner extends Offer {

    private String name;

    public OfferPartner() {
    }

    public OfferPartner(OfferProvider offerProvider){
        this.type = Offer.TYPE_PARTNER;
        this.icon = offerProvider.getStringIcon();
        this.name = offerProvider.realmGet$name();
    }

    public OfferPartner(int id, int type, String bundleId, String url, float reward, String icon, String comment, String block, int order, boolean hideAfterClick) {
        super(id, type, bundleId, url, reward, icon, comment, block, order, hideAfterClick);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static ArrayList<OfferPartner> createListFrom(Collection<OfferProvider> list){
        ArrayList<OfferPartner> res = new ArrayList<>();
        for(OfferProvider op: list){
            if(op.isSupported())
                res.add(new OfferPartner(op));
        }
        return res;
    }
}
