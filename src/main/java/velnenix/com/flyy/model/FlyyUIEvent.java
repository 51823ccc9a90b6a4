/*
 * Records a UI action as an event stamped with FlyyManager's current user id and its creation time
 * in epoch milliseconds, and can hand itself to the listener registered on FlyyManager. Each
 * constructor fills a different subset of fields, and fields it does not set stay null. walletType
 * is never assigned here, so getWalletType always returns null.
 */
package velnenix.com.flyy.model;

import android.util.Log;

import java.util.Calendar;

import app.garririx.common.UiEventListener;

import velnenix.com.flyy.FlyyManager;

public class FlyyUIEvent {
    String actionEventName;
    String campaignName;
    String userID;
    Integer campaignID;
    Integer walletType;
    String walletLabel;
    long createdAt;

    public FlyyUIEvent(Integer campaignID,String campaignName,String actionEventName) {
        this.campaignID = campaignID;
        this.campaignName = campaignName;
        // The user id is read once, at construction, so an event created before
        // FlyyManager.currentUserId changes keeps the old id.
        this.userID = FlyyManager.currentUserId;
        this.actionEventName = actionEventName;
        this.createdAt = Calendar.getInstance().getTimeInMillis();
    }

    public FlyyUIEvent(Integer campaignID,String actionEventName) {
        this.campaignID = campaignID;
        this.userID = FlyyManager.currentUserId;
        this.actionEventName = actionEventName;
        this.createdAt = Calendar.getInstance().getTimeInMillis();
    }

    public FlyyUIEvent(String actionEventName) {
        this.userID = FlyyManager.currentUserId;
        this.actionEventName = actionEventName;
        this.createdAt = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * This constructor and the one-String constructor both take Strings, so the argument count
     * picks the overload: one String is the action name alone, and two are the wallet label
     * followed by the action name.
     */
    public FlyyUIEvent(String walletLabel,String actionEventName) {
        this.walletLabel = walletLabel;
        this.userID = FlyyManager.currentUserId;
        this.actionEventName = actionEventName;
        this.walletLabel = walletLabel;
        this.createdAt = Calendar.getInstance().getTimeInMillis();
    }


    public String getActionEventName() {
        return actionEventName;
    }

    public Integer getCampaignID() {
        return campaignID;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getUserID() {
        return userID;
    }

    public String getWalletLabel() {
        return walletLabel;
    }

    public Integer getWalletType() {
        return walletType;
    }

    public void printData() {
        Log.d("data123", "printData: "+actionEventName+":"+campaignID+":"+campaignName+":"+userID+":"+walletLabel+":"+walletType+":"+createdAt);
    }

    /**
     * Does nothing unless callbacks are enabled and a listener is set. Copying the listener to a
     * local first makes the null check and the call use the same reference.
     */
    public void sendCallback() {
        if(FlyyManager.callbackEnabled){
            UiEventListener listener = FlyyManager.uiEventListener;
            if (listener != null) {
                listener.onUiEvent(this);
            }
        }
    }



}
