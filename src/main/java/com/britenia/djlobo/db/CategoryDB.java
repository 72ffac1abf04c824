/*
 * Keeps the list of music categories in a local SQLite table. JSON arrays under "Categories" are
 * written as rows by insertCategories or merged by updateCategories, and the other methods read
 * rows back ordered by cat_order or change the per-category shuffle flag. Most methods reopen the
 * database through the helper when the field is null or closed, so they work without a prior open
 * call. generateArrays fills four parallel lists in one pass, and the getters only return them,
 * giving null until that first call.
 */
package com.britenia.djlobo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryDB {

    private final String TAG = "CategoryDB";
    private SQLiteDatabase database;
    private CategoryHelper databaseHelper;
    /**
     * The four lists are parallel: position i in each describes the same category, in cat_order.
     */
    private ArrayList<Boolean> catShuffles;
    private ArrayList<Integer> catIds;
    private ArrayList<String> catTitles;
    private ArrayList<Integer> catTotals;

    public CategoryDB(Context context) {
        databaseHelper = new CategoryHelper(context);
    }

    public void open() throws SQLException {
        if (database == null) {
            database = databaseHelper.getWritableDatabase();
        }
    }

    public void close() {
        databaseHelper.close();
    }

    /**
     * Each array element must carry id_cat, title, description, total_songs and cat_order, and the
     * numeric ones arrive as strings. Because id_cat is unique with replace on conflict, inserting
     * an id that is already stored swaps in a fresh row instead of adding a duplicate, and that
     * row's shuffle column starts out null.
     */
    public void insertCategories(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("Categories");

            if (database == null || !database.isOpen()) {
                database = databaseHelper.getWritableDatabase();
            }

            ContentValues cValues = new ContentValues();

            int value;
            String cleanFeaturedText;
            // cValues is reused, so the clear after each insert stops one element's values from
            // carrying into the next.
            for (int x = 0 ; x < array.length() ; x++) {
                JSONObject explrObject = array.getJSONObject(x);

                // Integer.parseInt throws NumberFormatException on a non-numeric value. The catch
                // below handles only JSONException, so that error reaches the caller, and rows
                // inserted earlier stay.
                value = Integer.parseInt(explrObject.getString(CategoryHelper.id_cat));
                cValues.put(CategoryHelper.id_cat, value);

                // Html.fromHtml turns tagged or entity-encoded titles into plain text, e.g. "Rock
                // &amp; Roll" becomes "Rock & Roll". The description is stored as received.
                cleanFeaturedText = Html.fromHtml(explrObject.getString(CategoryHelper.title)).toString();
                cValues.put(CategoryHelper.title, cleanFeaturedText);

                cleanFeaturedText = explrObject.getString("description");
                cValues.put(CategoryHelper.cat_description, cleanFeaturedText);

                value = Integer.parseInt(explrObject.getString(CategoryHelper.total_songs));
                cValues.put(CategoryHelper.total_songs, value);

                value = Integer.parseInt(explrObject.getString(CategoryHelper.cat_order));
                cValues.put(CategoryHelper.cat_order, value);

                database.insert(CategoryHelper.databaseName, null, cValues);
                cValues.clear();
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns every column sorted by cat_order ascending, positioned on the first row. On an empty
     * table moveToFirst just fails, so the caller gets an empty cursor, not null, and must close
     * it.
     */
    public Cursor getCategories() {
        Cursor cursor = null;

        if (database == null || !database.isOpen()) {
            database = databaseHelper.getWritableDatabase();
        }

        Cursor c = database.query(CategoryHelper.databaseName, null, null, null, null, null, CategoryHelper.cat_order + " ASC");

        if (c != null) {
            c.moveToFirst();
            cursor = c;
        }

        return cursor;
    }

    public void clear() {
        if ( database == null || !database.isOpen() ) {
            database = databaseHelper.getWritableDatabase();
        }
        database.delete(CategoryHelper.databaseName, null, null);
    }

    /**
     * Returns the id_cat of the row with the lowest cat_order, or -10 when the table is empty, so
     * -10 cannot also serve as a real category id.
     */
    public int getFirstCategory() {
        int idCat;
        String minQuery = "SELECT " + CategoryHelper.id_cat + " FROM " + CategoryHelper.databaseName + " ORDER BY " + CategoryHelper.cat_order + " ASC";

        if ( database == null || !database.isOpen() ) {
            database = databaseHelper.getWritableDatabase();
        }

        Cursor c = database.rawQuery(minQuery, null);

        if (c != null && c.moveToFirst()) {
            c.moveToFirst();

            int columnIndex = c.getColumnIndex(CategoryHelper.id_cat);
            idCat = c.getInt(columnIndex);
            c.close();
        } else {
            idCat = -10;
            if (c != null) {
                c.close();
            }
        }

        return idCat;
    }

    /**
     * Builds a parenthesised id list for an SQL IN clause from the rows whose shuffle is 1. For
     * ids 3 and 7 the builder goes "(", "(3,", "(3,7,", and the last comma becomes ")" to give
     * "(3,7)". Returns null when no row is flagged, including when every shuffle is still null.
     */
    public String getInArgs() {
        String minQuery = "SELECT " + CategoryHelper.id_cat +
                " FROM " + CategoryHelper.databaseName
                + " WHERE " + CategoryHelper.shuffle + " = 1";

        if ( database == null || !database.isOpen() ) {
            database = databaseHelper.getWritableDatabase();
        }

        Cursor c = database.rawQuery(minQuery, null);

        if (c != null && c.moveToFirst()) {
            c.moveToFirst();
            StringBuilder builder = new StringBuilder();
            builder.append("(");
            int idCat;

            do {
                int columnIndex = c.getColumnIndex(CategoryHelper.id_cat);
                idCat = c.getInt(columnIndex);
                builder.append(idCat);
                builder.append(",");
            } while ( c.moveToNext() );
            c.close();

            // At least one id was appended, so the last character here is always a comma.
            int tailIndex = builder.length() - 1;
            builder.replace(tailIndex, tailIndex + 1, ")");

            return builder.toString();
        } else {
            if (c != null) {
                c.close();
            }
            return null;
        }
    }

    /**
     * Sets shuffle on every row and returns the number of rows changed, which equals the table's
     * row count. The string is written into an integer column, where SQLite's type affinity stores
     * "1" as the integer 1, so the later "shuffle = 1" checks match.
     */
    public int updateAllShuffleValues(int value) {
        if (database == null || !database.isOpen()) {
            database = databaseHelper.getWritableDatabase();
        }

        ContentValues cValues = new ContentValues();
        String shuffleValue = String.valueOf(value);
        cValues.put(CategoryHelper.shuffle, shuffleValue);
        return database.update(CategoryHelper.databaseName, cValues, null, null);
    }

    /**
     * Replaces all four lists with new ones on each call, so lists a caller got earlier from the
     * getters keep their old contents. A shuffle of 1 maps to true and any other value maps to
     * false. On an empty table the lists are left empty rather than null.
     */
    public void generateArrays() {
        String minQuery = "SELECT " + CategoryHelper.shuffle + ", " + CategoryHelper.id_cat + " , " + CategoryHelper.title + ", " + CategoryHelper.total_songs
                + " FROM " + CategoryHelper.databaseName + " ORDER BY " + CategoryHelper.cat_order + " ASC";

        if (database == null || !database.isOpen()) {
            database = databaseHelper.getWritableDatabase();
        }

        Cursor c = database.rawQuery(minQuery, null);

        catShuffles = new ArrayList<>();
        catIds = new ArrayList<>();
        catTitles = new ArrayList<>();
        catTotals = new ArrayList<>();
        int shuffleValue, id, total;
        String idTitle;

        if (c != null && c.moveToFirst()) {
            c.moveToFirst();

            do {
                int shuffleIndex = c.getColumnIndex(CategoryHelper.shuffle);
                shuffleValue = c.getInt(shuffleIndex);

                if (shuffleValue == 1) {
                    catShuffles.add(true);
                } else {
                    catShuffles.add(false);
                }

                int idTitleIndex = c.getColumnIndex(CategoryHelper.title);
                idTitle = c.getString(idTitleIndex);
                catTitles.add(idTitle);

                int idTotalIndex = c.getColumnIndex(CategoryHelper.total_songs);
                total = c.getInt(idTotalIndex);
                catTotals.add(total);

                int indexCat = c.getColumnIndex(CategoryHelper.id_cat);
                id = c.getInt(indexCat);
                catIds.add(id);

            } while (c.moveToNext());

            c.close();
        } else if (c != null) {
            c.close();
        }
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change what the other
     * getters' indexes line up with.
     */
    public ArrayList<Integer> getCatIds() {
        return catIds;
    }

    public ArrayList<Boolean> getCatShuffles() {
        return catShuffles;
    }

    public ArrayList<String> getCatTitles() {
        return catTitles;
    }

    public ArrayList<Integer> getCatTotals() {
        return catTotals;
    }

    /**
     * Changes only the row with this id. An id that is not stored updates no rows, and nothing
     * reports it.
     */
    public void updateShuffleValue(int idCat, int value) {
        if (database == null || !database.isOpen()) {
            database = databaseHelper.getWritableDatabase();
        }

        ContentValues cValues = new ContentValues();
        String shuffleValue = String.valueOf(value);
        String catId = String.valueOf(idCat);
        cValues.put(CategoryHelper.shuffle, shuffleValue);
        database.update(CategoryHelper.databaseName, cValues, CategoryHelper.id_cat +" =?",
                new String[] {catId});
    }

    /**
     * Syncs the table with the incoming list. Ids not yet stored are inserted, stored ids are
     * updated, and stored ids missing from the JSON are deleted. Returns the deleted ids; a parse
     * error deletes none.
     */
    public ArrayList<String> updateCategories(String json) {
        // Stored ids are collected as strings before the JSON is read, so the final pass can find
        // which of them the incoming list dropped.
        ArrayList<String> existingCategs = new ArrayList<>();
        ArrayList<String> newCategs = new ArrayList<>();

        // getCategories opens the database if needed and hands back a cursor that is walked here
        // and closed right after.
        Cursor curs = getCategories();

        int index;
        String idCateg;
        if (curs != null && curs.moveToFirst()) {
            do {
                index = curs.getColumnIndex(CategoryHelper.id_cat);
                int x = curs.getInt(index);
                idCateg = String.valueOf(x);
                existingCategs.add(idCateg);
            } while (curs.moveToNext());
        }

        if (curs != null) {
            curs.close();
        }

        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("Categories");

            if ( database == null || !database.isOpen() ) {
                database = databaseHelper.getWritableDatabase();
            }

            ContentValues cValues = new ContentValues();
			int value;
            String cleanFeaturedText, catId;
            int arrayLen = array.length();
			for(int x = 0 ; x < arrayLen ; x++) {
                cValues.clear();
				JSONObject explrObject = array.getJSONObject(x);

                cleanFeaturedText = explrObject.getString(CategoryHelper.id_cat);
                catId = cleanFeaturedText;
                value = Integer.parseInt(cleanFeaturedText);
				cValues.put(CategoryHelper.id_cat, value);

                cleanFeaturedText = Html.fromHtml(explrObject.getString(CategoryHelper.title)).toString();
                cValues.put(CategoryHelper.title, cleanFeaturedText);

                cleanFeaturedText = explrObject.getString("description");
                cValues.put(CategoryHelper.cat_description, cleanFeaturedText);

                value = Integer.parseInt(explrObject.getString(CategoryHelper.total_songs));
                cValues.put(CategoryHelper.total_songs, value);

                value = Integer.parseInt(explrObject.getString(CategoryHelper.cat_order));
                cValues.put(CategoryHelper.cat_order, value);

				// Matching compares the raw JSON string with String.valueOf of the stored integer,
				// so both must be in the same plain decimal form to count as the same id.
				if( !existingCategs.contains(catId) ) {
                    if ( database == null ) {
                        database = databaseHelper.getWritableDatabase();
                    }
					database.insert(CategoryHelper.databaseName, null, cValues);
				} else {
                    if ( database == null ) {
                        database = databaseHelper.getWritableDatabase();
                    }
					// An update leaves columns that are absent from cValues untouched, so a stored
					// shuffle flag survives a sync while the title, description, total and order
					// are refreshed.
					database.update(CategoryHelper.databaseName, cValues, CategoryHelper.id_cat +" =?"
							, new String[] {catId});
				}
                // Every incoming id is recorded, whether inserted or updated, so the delete pass
                // below keeps it.
                newCategs.add(catId);
			}
		} catch (JSONException je) {
            je.printStackTrace();
            return new ArrayList<>();
        }

        // A parse error returns above, so only ids missing from a fully read list are deleted here.
        int existingSize = existingCategs.size();
        ArrayList<String> categsToRemove = new ArrayList<>();
        String catID;
        for (int x = 0 ; x < existingSize ; x++) {
            catID = existingCategs.get(x);
            if ( !newCategs.contains(catID) ) {
                categsToRemove.add(catID);
                // Example: with stored ids 1, 2, 3 and incoming ids 2, 3, 4, the loop inserts 4
                // and updates 2 and 3, and this pass deletes 1 and returns ["1"].
                database.delete(CategoryHelper.databaseName, CategoryHelper.id_cat + " =?", new String[] {catID});
            }
        }

        return categsToRemove;
    }

    /**
     * Updates only total_songs for each listed id and leaves the other columns as they are. Ids
     * that are not stored change no rows. A JSON error stops the loop partway, and the updates
     * made before it stay.
     */
    public void updateTotalCountCateg(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("Categories");

            if ( database == null || !database.isOpen() ) {
                database = databaseHelper.getWritableDatabase();
            }

            ContentValues cValues = new ContentValues();
            String cleanFeaturedText, categID;
            int arrayLen = array.length();
            for(int x = 0 ; x < arrayLen ; x++) {
                cValues.clear();
                JSONObject explrObject = array.getJSONObject(x);

                cleanFeaturedText = explrObject.getString(CategoryHelper.id_cat);
                categID = cleanFeaturedText;

                cleanFeaturedText = explrObject.getString(CategoryHelper.total_songs);
                cValues.put(CategoryHelper.total_songs, Integer.parseInt(cleanFeaturedText));

                if ( database == null ) {
                    database = databaseHelper.getWritableDatabase();
                }

                database.update(CategoryHelper.databaseName, cValues, CategoryHelper.id_cat +" =?"
                        , new String[] {categID});
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Returns total_songs for the id, or 0 when the id is absent, which is the same value as a
     * stored total of zero.
     */
    public int getSongCount(int idCategoria) {
        if ( database == null || !database.isOpen() ) {
            database = databaseHelper.getWritableDatabase();
        }
        Cursor c = database.query(CategoryHelper.databaseName, null, CategoryHelper.id_cat +" =?",
                new String[] {String.valueOf(idCategoria)}, null, null, null);

        int totalSongs;
        if (c == null) {
            totalSongs = 0;
        } else {
            if (c.moveToFirst()) {
                int index = c.getColumnIndex(CategoryHelper.total_songs);
                totalSongs = c.getInt(index);
                c.close();
            } else {
                totalSongs = 0;
                c.close();
            }
        }

        return totalSongs;
    }

    /**
     * Returns the stored title, which was already converted from HTML on insert or update, or null
     * when the id is absent.
     */
    public String getCategName(int idCategoria) {
        if ( database == null || !database.isOpen() ) {
            database = databaseHelper.getWritableDatabase();
        }
        Cursor c = database.query(CategoryHelper.databaseName, null, CategoryHelper.id_cat +" =?",
                new String[] {String.valueOf(idCategoria)}, null, null, null);

        String categName;
        if (c == null) {
            categName = null;
        } else {
            if (c.moveToFirst()) {
                int index = c.getColumnIndex(CategoryHelper.title);
                categName = c.getString(index);
                c.close();
            } else {
                categName = null;
                c.close();
            }
        }

        return categName;
    }
}
