/*
 * Holds the settings for an OCR identity step and carries them across Android Parcel boundaries.
 * Most setters return this, so calls can be chained. hideSensitive is a comma-joined list of field
 * keys ("id_name", "id_number"). mosaicIdName and mosaicIdNumber edit that list, and confirmAble
 * reads it. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, including isFirs.
 */
package com.lorritor.component;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 聚合 OCR 身份认证
 *
 */
public class OCRComponent extends AuthComponent implements Parcelable {
    /**
     * Starts true, so expiry validation is on unless setVilidateExpired(false) is called.
     */
    private boolean vilidateExpired = true;
    private boolean handable;
    private String hideSensitive;//该字够控制证件照的敏感信息是否隐藏 id_name,id_number
    private String extensionInfo;

    /**
     * Starts true. It is chained through isManualOCR(boolean) and read through the no-argument
     * overload of the same name.
     */
    private boolean isManualOCR = true;
    /**
     * 异步回调地址
     */
    String notify_url;
    /**
     * ocr确认身份证号码Activity 显示不显示
     */
    private boolean showConfirmIdNumber = false;

    /**
     * 是否有确认信息页面
     */
    private boolean showConfirm = false;
    public OCRComponent(){}

    @Override
    public int getAuthOp() {
        return 0;
    }

    @Override
    public boolean useable() {
        return true;
    }

    public OCRComponent showConfirm(boolean showConfirm){
        this.showConfirm = showConfirm;
        return this;
    }

    public boolean isShowConfirm(){
        return showConfirm;
    }
    public OCRComponent isManualOCR(boolean manualOCR){
        this.isManualOCR = manualOCR;
        return this;
    }

    public boolean isManualOCR(){
        return isManualOCR;
    }

    /**
     * True when no keys are set or "id_name" is not among them. For example, "id_number" gives
     * true and "id_number,id_name" gives false. The check is a substring test on the whole string.
     */
    public boolean confirmAble() {
        return TextUtils.isEmpty(hideSensitive) || !hideSensitive.contains("id_name");
    }

    public boolean isVilidateExpired() {
        return vilidateExpired;
    }

    public OCRComponent setVilidateExpired(boolean vilidateExpired) {
        this.vilidateExpired = vilidateExpired;
        return this;
    }

    public boolean isHandable() {
        return handable;
    }

    public String getHideSensitive() {
        return hideSensitive;
    }

    /**
     * Setting true appends ",id_name", or sets "id_name" when the list is empty, so calling it
     * twice leaves the key twice. Setting false removes every "id_name" and then every comma. For
     * example, "id_number,id_name" becomes "id_number," and then "id_number".
     */
    public OCRComponent mosaicIdName(boolean mosaic) {
        //是否对身份证的姓名进行脱敏;
        if (mosaic) {
            if (TextUtils.isEmpty(hideSensitive))
                hideSensitive = "id_name";
            else
                hideSensitive += ",id_name";
        } else {
            if (!TextUtils.isEmpty(hideSensitive))
                hideSensitive = hideSensitive.replaceAll("id_name", "").replace(",", "");
        }
        return this;
    }

    /**
     * Mirrors mosaicIdName for "id_number". For example, clearing it from "id_name,id_number"
     * gives "id_name," and then "id_name".
     */
    public OCRComponent mosaicIdNumber(boolean mosaic) {
        //是否对身份证的号码进行脱敏;
        if (mosaic) {
            if (TextUtils.isEmpty(hideSensitive))
                hideSensitive = "id_number";
            else
                hideSensitive += ",id_number";
        } else {
            if (!TextUtils.isEmpty(hideSensitive))
                hideSensitive = hideSensitive.replaceAll("id_number", "").replace(",", "");
        }
        return this;
    }

    /**
     * Replaces the whole key list at once. Unlike the mosaic methods it does not return this.
     */
    public void setHideSensitive(String mosaicItems) {
        this.hideSensitive = mosaicItems;
    }

    public String getExtensionInfo() {
        return extensionInfo;
    }

    public void setExtensionInfo(String extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    @Override
    public String getNotifyUrl() {
        return notify_url;
    }

    public OCRComponent setNotifyUrl(String notify_url){
        this.notify_url = notify_url;
        return this;
    }

    public boolean isShowConfirmIdNumber() {
        return showConfirmIdNumber;
    }

    public OCRComponent showConfirmIdNumber(boolean showConfirmIdNumber) {
        this.showConfirmIdNumber = showConfirmIdNumber;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte each, 1 or 0. The Parcel constructor reads them back
        // positionally, so this write order is the wire format.
        dest.writeByte(this.vilidateExpired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.handable ? (byte) 1 : (byte) 0);
        dest.writeString(this.hideSensitive);
        dest.writeString(this.extensionInfo);
        dest.writeByte(this.isManualOCR ? (byte) 1 : (byte)0);
        dest.writeString(this.notify_url);
        dest.writeByte(this.showConfirmIdNumber ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showConfirm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirs ? (byte)1 : (byte)0);
    }

    /**
     * Reads in exactly the order writeToParcel writes, and any non-zero byte becomes true. Adding
     * or reordering a field in one method without the other shifts every later value.
     */
    protected OCRComponent(Parcel in) {
        this.vilidateExpired = in.readByte() != 0;
        this.handable = in.readByte() != 0;
        this.hideSensitive = in.readString();
        this.extensionInfo = in.readString();
        this.isManualOCR = in.readByte()!=0;
        this.notify_url = in.readString();
        this.showConfirmIdNumber = in.readByte() != 0;
        this.showConfirm = in.readByte()!=0;
        this.isFirs = in.readByte()!=0;
    }

    /**
     * Parcelable lookup point that Android uses to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<OCRComponent> CREATOR = new Creator<OCRComponent>() {
        @Override
        public OCRComponent createFromParcel(Parcel source) {
            return new OCRComponent(source);
        }

        @Override
        public OCRComponent[] newArray(int size) {
            return new OCRComponent[size];
        }
    };
}
