/*
 * Wraps Android SharedPreferences files, each named by a table string and opened in private mode,
 * to hold login state, a first-launch flag, string lists and a call counter. preferencesInitialize
 * must run before any other method, because every read and write goes through mContext. Every
 * write uses commit(), which stores the change synchronously on the calling thread.
 */
package in.voiture.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.utils.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserPreferences {

    private GlobalConstant mConstant;
    private Context mContext;

    private SharedPreferences getPref(String tableName) {
        return mContext.getSharedPreferences(tableName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor(String tableName) {
        return mContext.getSharedPreferences(tableName, Context.MODE_PRIVATE).edit();
    }

    public void preferencesInitialize(Context context) {

        // Only the first non-null context is kept; later calls leave the stored one in place.
        this.mContext = mContext != null ? mContext : context;
        this.mConstant = mConstant != null ? mConstant : new GlobalConstant();
    }

    //USER DETAILS FROM SHARED PREF

    public void saveUserLogin(String userId) {

        SharedPreferences.Editor editor = getEditor("user_table");
        editor.putString("user_id", userId).commit();

    }

    //Session Preferences
    public void setFirstTimeLaunch(boolean isFirstTime) {

        SharedPreferences.Editor editor = getEditor("session_table");
        editor.putBoolean("IsFirstTimeLaunch", isFirstTime).commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is saved.
        return getPref("session_table").getBoolean("IsFirstTimeLaunch", true);
    }


    public void setDataInPref(String tableName, String key, String value) {
        getEditor(tableName).putString(key, value).commit();
    }

    public String getPrefData(String tableName, String key) {
        return getPref(tableName).getString(key, null);
    }

    //CHECK LOGIN
    public boolean isUserLoggedin() {

        // True only when user_table holds a user_token entry; the value itself is not checked.
        if (null == getPref("user_table").getString("user_token", null)) {
            return false;
        } else {
            return true;
        }
    }

    //REMOVE USER PREF
    public boolean clearUserPref(String tableName) {
        return getEditor(tableName).clear().commit();
    }

    //SAVE ARRAY LIST IN PREF
    public void saveSearchDataInPref(String tableName, String key, List<String> list) {

        // Elements are joined with ';', so ["a","b"] is stored as "a;b"; an element that contains
        // ';' reads back as two elements.
        String elementsInString = TextUtils.join(";", list);
        getEditor(tableName).putString(key, elementsInString).commit();

    }

    //GET ARRAY LIST FROM PREF
    public List<String> getSearchPrefData(String tableName, String key) {

        String storedList = getPref(tableName).getString(key, "");
        ArrayList<String> listFromPref = new ArrayList<String>();

        // A missing key reads as "", which gives an empty list rather than a list holding one
        // empty string.
        if (!storedList.isEmpty()) {

            listFromPref = new ArrayList<String>(Arrays.asList(storedList.split(";")));
        }
        return listFromPref;
    }

    //COUNT CALLS IN PREF, CLEARING THE TABLE ONCE THE LIMIT IS REACHED
    public boolean countForRecommendedUpdate(String tableName, String key) {


        String prefData = getPref(tableName).getString(key, "");
        int counter = 0;
        if (!prefData.isEmpty()) {
            // A stored value that is not a number makes parseInt throw NumberFormatException.
            counter = Integer.parseInt(prefData);
        }
        AppLog.getInstance().printLog(mContext, "counter::::" + counter);

        // Calls one to three store 1, 2 and 3 and return false. The fourth call reads 3, clears
        // the whole table (not only this key) and returns true, so counting starts again from
        // zero.
        if (counter == 3) {

            clearUserPref(tableName);
            return true;
        } else {

            setDataInPref(tableName, key, counter + 1 + "");
        }
        return false;
    }
}
