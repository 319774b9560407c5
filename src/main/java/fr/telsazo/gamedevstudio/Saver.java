/*
 * Persists settings and the saved game in the private config SharedPreferences through one shared
 * instance. The game is stored as a single Gson JSON string under the key game.
 */
package fr.telsazo.gamedevstudio;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class Saver {

    private SharedPreferences pref;

    private Context c;

    private MainActivity act;

    public static Saver saver;

    /**
     * Creates the instance lazily on first use. Later calls ignore their Context and return the
     * instance built with the first one.
     */
    public static Saver getInstance(Context c) {

        if(saver == null) {
            saver = new Saver(c);
        }

        return saver;
    }

    public Saver(Context c) {
        this.c = c;
        this.pref = c.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public Long getTime() {

        return pref.getLong("time", -1);
    }

    /**
     * Writing the time also clears first, so isFirst() stays true only until putTime has been
     * called once.
     */
    public void putTime(long l) {

        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("time", l);
        editor.putBoolean("first", false);
        // commit() writes synchronously and returns only after the values are stored.
        editor.commit();
    }

    public Boolean isFirst() {

        return pref.getBoolean("first", true);
    }


    public void save(GameData saver) {

        // sérializer

        SharedPreferences.Editor editor = pref.edit();

        Gson gson = new Gson();
        String json = gson.toJson(saver);

        editor.putString("game", json);
        editor.commit();

    }

    /**
     * Returns null when nothing has been saved yet, so callers must handle a fresh start.
     */
    public GameData getGame() {


        Gson gson = new Gson();

        String json = pref.getString("game", "");

        if(json.equals("")) {
            return null;
        }
        else {
            return gson.fromJson(json, GameData.class);
        }
    }

    public boolean isFirst2() {

        return pref.getBoolean("first2", true);
    }

    public void setFirst2(Boolean c) {

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("first2", c);
        editor.commit();
    }

    public boolean isMusic() {

        return pref.getBoolean("music", true);
    }

    public void setMusic(Boolean c) {

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("music", c);
        editor.commit();
    }



}
