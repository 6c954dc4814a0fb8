/*
 * Keeps the signed-in user's profile and one invoice summary in two SharedPreferences files, all
 * through static methods. setUserDataLogin and setLastData open their file, put every key and
 * apply the edit; the getters reopen the file on each call, store the handle in the shared static
 * field and return the saved string or a default. isLoggedIn and isFirstTime reuse that static
 * handle when it is already set. clearData wipes only the login file and can restart the app at
 * the splash screen.
 */
package com.melmemex.shippers.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.melmemex.shippers.data.model.client.login.LoginData;
import com.melmemex.shippers.data.model.client.search.Invoice;
import com.melmemex.shippers.ui.activity.SplashActivity;

/**
 * Handle all client login operations
 */
public class LoginSession {


    /**
     * Shared handles reassigned by almost every method; only isLoggedIn and isFirstTime read them
     * without reopening when non-null.
     */
    public static SharedPreferences loginFile;
    public static SharedPreferences lastData;


    /**
     * Names of the two preference files; the mode argument 0 used with them is MODE_PRIVATE.
     */
    public static String  SHARD_NAME="LOGIN_FILE";
    public static String  INVOCE_NAME="INVOCE_NAME ";


    /**
     * Keys in the login file. Every value is stored as a String, so numeric fields such as id,
     * role, latitude and longitude come back as text for callers to parse.
     */
    public static String USER_ADDRESS="USER_ADDRESS";
    public static String USER_CITY="USER_CITY";
    public static String USER_COMPANY="USER_COMPANY";
    public static String USER_EMAIL="USER_EMAIL";
    public static String  USER_PHONE="USER_PHONE";
    public static String USER_FULL_ADDRESS="USER_FULL_ADDRESS";
    public static  String USER_ID="USER_ID";
    public static   String USER_IMAGE="USER_IMAGE";
    public static   String USER_LAT="USER_LAT";
    public static   String USER_LONG="USER_LONG";
    public static  String USER_MOBILE="USER_MOBILE";
    public static   String USER_NAME="USER_NAME";
    public static  String USER_TOKEN="USER_TOKEN";
    public static    String USER_ROLE="USER_ROLE";
    public static   String USER_ZONE="USER_ZONE";


    /**
     * Keys in the invoice file, which holds a single record that each setLastData call overwrites.
     */
    public static  String PRIVATE_NUMBER="PRIVATE_NUMBER";
    public static  String NAME_RECIEVER="NAME_RECIEVER";
    public static  String BRANCHE_SENDER="BRANCHE_SENDER";
    public static    String BRANCHE_RECIEVCER="BRANCHE_RECIEVCER";
    public static    String ADDRESS_RECIEVCER="ADDRESS_RECIEVCER ";
    public static    String INVOICE_STATUS="INVOICE_STATUS ";
    public static    String ADDREESS_SENDER="ADDREESS_SENDER";


    /**
     * IS_LOGIN lives in the login file and FIRST_TIME in the invoice file.
     */
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String FIRST_TIME = "FIRST_TIME";




    /**
     * Overwrites every user key from loginData.getUser() plus the token, then records isLogin;
     * loginData and its user must be non-null or the calls below throw.
     */
    public static void setUserDataLogin(Activity activity, LoginData loginData, boolean isLogin) {

        loginFile = activity.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        SharedPreferences.Editor editor = loginFile.edit();
        editor.putString(USER_ID, String.valueOf(loginData.getUser().getId()));
        editor.putString(USER_NAME, loginData.getUser().getName());
        editor.putString(USER_EMAIL, loginData.getUser().getEmail());
        editor.putString(USER_COMPANY,loginData.getUser().getCompanyName());
         editor.putString(USER_MOBILE,loginData.getUser().getMobile());
        editor.putString(USER_PHONE,loginData.getUser().getPhone());
        editor.putString(USER_ROLE, String.valueOf(loginData.getUser().getRole()));
        editor.putString(USER_IMAGE,loginData.getUser().getImage());
        editor.putString(USER_ZONE,loginData.getUser().getZone());
        editor.putString(USER_CITY,loginData.getUser().getZone());
        editor.putString(USER_ADDRESS,loginData.getUser().getAddress());
        editor.putString(USER_FULL_ADDRESS,loginData.getUser().getFullAddress());
        editor.putString(USER_LAT,String.valueOf(loginData.getUser().getLatitudes()));
        editor.putString(USER_LONG,String.valueOf(loginData.getUser().getLongitude()));

        editor.putString(USER_TOKEN, loginData.getToken());
        editor.putBoolean(IS_LOGIN, isLogin);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new values.
        editor.apply();

    }


    /**
     * Stores the chosen invoice fields and sets FIRST_TIME to true; invoice must be non-null.
     */
    public static void setLastData(Activity activity, Invoice invoice) {

        lastData = activity.getSharedPreferences(INVOCE_NAME, 0); // 0 - for private mode
        SharedPreferences.Editor editor = lastData.edit();
        editor.putString(PRIVATE_NUMBER, String.valueOf(invoice.getPrivateNumber()));
        editor.putString(NAME_RECIEVER,invoice.getReceiverName());
        editor.putString(BRANCHE_SENDER,invoice.getBranchIdSender());
        editor.putString(BRANCHE_RECIEVCER, invoice.getBranchIdReceiver());
        editor.putString(ADDRESS_RECIEVCER, invoice.getReceiverAddress());
        editor.putString(INVOICE_STATUS, invoice.getStatusId());
        editor.putBoolean(FIRST_TIME, true);
        editor.apply();

    }

    /**
     * Each invoice getter reads from the freshly opened file and returns an empty string when the
     * key is absent.
     */
    public static String getPrivateNumber(Context context) {
        lastData =context.getSharedPreferences(INVOCE_NAME, 0); // 0 - for private mode
        return lastData.getString(PRIVATE_NUMBER, "");
    }
    public static String getBrancheSender(Context context) {
        lastData = context.getSharedPreferences(INVOCE_NAME, 0); // 0 - for private mode
        return lastData.getString(BRANCHE_SENDER, "");
    }

    public static String getBrancheRecievcer(Context context) {

        lastData = context.getSharedPreferences(INVOCE_NAME, 0); // 0 - for private mode
        return lastData.getString(BRANCHE_RECIEVCER, "");
    }
    public static String getNameReciever(Context context) {

        lastData = context.getSharedPreferences(INVOCE_NAME, 0); // 0 - for private mode
        return lastData.getString(NAME_RECIEVER, "");
    }
    public static String getAddressRecievcer(Context context) {

        lastData = context.getSharedPreferences(INVOCE_NAME, 0); // 0 - for private mode
        return lastData.getString(ADDRESS_RECIEVCER, "");
    }
    /**
     * Unlike the other invoice getters, falls back to "Gust" rather than an empty string.
     */
    public static String getInvoiceStatus(Context context) {

        lastData = context.getSharedPreferences(INVOCE_NAME, 0); // 0 - for private mode
        return lastData.getString(INVOICE_STATUS, "Gust");
    }


    /**
     * Returns false until setLastData has run once; no method here sets FIRST_TIME back to false,
     * and clearData leaves the invoice file alone.
     */
    public static boolean isFirstTime(Activity activity){
        if(lastData==null){
            lastData = activity.getSharedPreferences(INVOCE_NAME, 0);
        }

        return lastData.getBoolean(FIRST_TIME,false);
    }
    /**
     * Returns "Gust" when no user name is stored, for example after clearData.
     */
    public static String getUserName(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_NAME, "Gust");
    }

    /**
     * Returns an empty string both when no token is stored and when opening the file throws, since
     * userToken keeps its initial value.
     */
    public static String getUserToken(Context context) {
        String userToken = "";
        try {
            loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
            userToken = loginFile.getString(USER_TOKEN, "");
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

        return userToken;
    }

    public static String getUserEmail(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_EMAIL, "");
    }

    public static String getUserCompany(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_COMPANY, "");
    }
    public static String getUserAddrerss(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_ADDRESS, "");
    }
    public static String getUserMobile(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_MOBILE, "");
    }
    public static String getUserPhone(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_PHONE, "");
    }
    public static String getUserImage(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_IMAGE, "");
    }
    public static String getUserZone(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_ZONE, "");
    }

    public static String getUserCity(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_CITY, "");
    }
    public static String getUserFullAddress(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_FULL_ADDRESS, "");
    }
    public static String getUserLat(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_LAT, "");
    }
    public static String getUserLong(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_LONG, "");
    }
    /**
     * The id was saved with String.valueOf, so it returns as text and is empty when no login has
     * been stored.
     */
    public static String getUserID(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_ID, "");
    }
    public static String getUserRole(Context context) {
        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        return loginFile.getString(USER_ROLE, "");
    }

    /**
     * False when IS_LOGIN is absent, which is the case before the first login and after clearData.
     */
    public static boolean isLoggedIn(Activity activity) {
        if(loginFile==null){
            loginFile = activity.getSharedPreferences(SHARD_NAME, 0);
        }

        return loginFile.getBoolean(IS_LOGIN, false);
    }

    /**
     * Clears every key in the login file, token and IS_LOGIN included, while the invoice file
     * keeps its record.
     */
    public static void clearData(Context context, boolean goToHome) {

        loginFile = context.getSharedPreferences(SHARD_NAME, 0); // 0 - for private mode
        SharedPreferences.Editor editor = loginFile.edit();
        editor.clear();
        editor.apply();

        // When goToHome is false only the stored data changes and the current screen stays.
        if (goToHome) {
            // Works with any Context because NEW_TASK is added below, which Android requires when
            // starting an activity from outside an Activity.
            Intent openSplash = new Intent(context, SplashActivity.class);
            openSplash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Start the splash in a fresh task, dropping the back stack
            openSplash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(openSplash);
        }

    }
}
