/*
 * Realm-stored quote record for one security, holding its last price, absolute and relative
 * change, product name, security type, an int id and an update time. Instances stored in a Realm
 * are read and written only through these getters and setters.
 */
package com.qualeno.data.table;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class StockRealmEntity extends RealmObject {
    private double pxChange;
    private int id;
    private long updateTime;
    private String securitiesType;
    private double pxChangeRate;
    /**
     * The symbol is both the primary key and required, so Realm rejects a null symbol and no two
     * stored records can share the same one. The int id is not the key.
     */
    @PrimaryKey
    @Required
    private String symbol;
    private double lastPx;
    private String prodName;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public double getPxChange() {
        return pxChange;
    }

    public void setPxChange(double pxChange) {
        this.pxChange = pxChange;
    }

    public String getSecuritiesType() {
        return securitiesType;
    }

    public void setSecuritiesType(String securitiesType) {
        this.securitiesType = securitiesType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(double pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public double getLastPx() {
        return lastPx;
    }

    public void setLastPx(double lastPx) {
        this.lastPx = lastPx;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
}
