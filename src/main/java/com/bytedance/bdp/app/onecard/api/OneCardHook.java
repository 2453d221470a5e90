/*
 * Holds the per-card values a Lynx module reads while a card runs: group and card ids, query,
 * schema, and the template's verify url, inner-debug flag and publish stage. Two accessor pairs
 * have no fields of their own. The worker API is the base class's event dispatcher and the event
 * handler is its card API bridge, so setting either through this class or through BDLynxApiContext
 * changes the same value.
 */
package com.bytedance.bdp.app.onecard.api;

import com.bytedance.bdp.CardApiBridge;
import com.bytedance.bdp.bdlynxapi.BDLynxApiContext;
import com.bytedance.bdp.bdlynxapi.LynxWorkerApi;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;

/**
 * What a card's Lynx module works with: the card's ids, query and schema, the verify settings of
 * its template, and as the module's API context the activity it shows in, the worker API its
 * calls go to and the bridge its card API calls and events go to.
 */
public class OneCardHook extends BDLynxApiContext {
    /**
     * Every field starts as null or false until the opener sets it, and no setter checks what it
     * is given.
     */
    private String groupId;
    private String cardId;
    private String query;
    private MicroSchemaEntity schema;
    private String verifyUrl;
    private boolean innerDebug;
    private String pubStage;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public MicroSchemaEntity getSchema() {
        return schema;
    }

    public void setSchema(MicroSchemaEntity schema) {
        this.schema = schema;
    }

    /**
     * Reads and writes go straight to the base class's event dispatcher, so getLynxWorkerApi and
     * getEventDispatcher always agree.
     */
    public LynxWorkerApi getLynxWorkerApi() {
        return getEventDispatcher();
    }

    public void setLynxWorkerApi(LynxWorkerApi lynxWorkerApi) {
        setEventDispatcher(lynxWorkerApi);
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    public boolean isInnerDebug() {
        return innerDebug;
    }

    public void setInnerDebug(boolean innerDebug) {
        this.innerDebug = innerDebug;
    }

    public String getPubStage() {
        return pubStage;
    }

    public void setPubStage(String pubStage) {
        this.pubStage = pubStage;
    }

    /**
     * OneCardModule.onEvent sends card events to this bridge, and treats a null bridge as an event
     * nobody handled.
     */
    public CardApiBridge getEventHandler() {
        return getCardApiBridge();
    }

    public void setEventHandler(CardApiBridge eventHandler) {
        setCardApiBridge(eventHandler);
    }
}
