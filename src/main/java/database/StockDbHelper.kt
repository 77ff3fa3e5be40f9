/*
 * Stores trade records in the single table StockData of the SQLite database "Mystock" at schema
 * version 1, and reads them back as MTradeStock objects. insertStock writes one row and loadStocks
 * returns every row, newest first. Each method opens the database through SQLiteOpenHelper and
 * closes it before returning. A schema version change wipes all stored rows.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.beldezo.stocktrading.mtradeDataInfo.MTradeStock

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StockDbHelper(context: Context):  SQLiteOpenHelper(context,"Mystock",null,1) {
    override fun onCreate(db: SQLiteDatabase?) {
        // Every column except id is TEXT. id is INTEGER PRIMARY KEY, so SQLite fills it on insert
        // with a rowid, normally one above the current largest. The column order here fixes the
        // positional indexes that loadStocks reads.
        var cmd_create: String = "CREATE TABLE " + "StockData" + " (" +
                "id" + " INTEGER PRIMARY KEY" + ", " +
                "stockName" + " TEXT," +
                "time" + " TEXT," +
                "price" + " TEXT," +
                "quantity" + " TEXT," +
                "duration" + " TEXT," +
                "amount" + " TEXT," +
                "closePrc" + " TEXT," +
                "newPrc" + " TEXT," +
                "date" + " TEXT," +
                "dImg" + " TEXT," +
                "closeTime" + " TEXT," +
                "nImg" + " TEXT" +
                ")";
        db!!.execSQL(cmd_create)
    }

    /**
     * An upgrade does not migrate data: it drops the table and rebuilds it empty, so every saved
     * trade is lost.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        var cmd_delete: String = "DROP TABLE IF EXISTS " + "StockData";
        db!!.execSQL(cmd_delete);
        onCreate(db);
    }

    fun insertStock(
        stockName: String,
        price: String,
        quantity: String,
        time: String,
        duration: String,
        amt: String,
        closePrc: String,
        newPrc: String,
        date: String,
        dImg: Int,
        closeTime: String,
        nImg: Int
    ){

        var db = this.writableDatabase;
        var values = ContentValues()
        // The date parameter is not used; the stored date is always the day of insertion,
        // formatted as yyyy-MM-dd in the default locale.
        var formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var currentDate = formatter.format( Date())
        values.put("stockName", stockName);
        values.put("price", price);
        values.put("quantity", quantity);
        values.put("time", time);
        values.put("duration", duration);
        values.put("amount", amt);
        values.put("closePrc", closePrc);
        values.put("newPrc", newPrc);
        values.put("date", currentDate);
        // dImg and nImg are Ints going into TEXT columns, so SQLite's TEXT affinity stores them as
        // text. getInt in loadStocks converts them back.
        values.put("dImg", dImg);
        values.put("closeTime", closeTime);
        values.put("nImg", nImg);
        db.insert("StockData", null, values);
        db.close()


    }

    fun loadStocks(): ArrayList<MTradeStock> {
        var ret_stocks = ArrayList<MTradeStock>();
        var db = this.readableDatabase;
        // Because ids only grow, sorting by id descending puts the most recently inserted trade
        // first.
        var cursor =  db.rawQuery("SELECT * FROM StockData ORDER BY id DESC", null);
        cursor?.let{
            // moveToFirst returns false on an empty table, so the loop is skipped and an empty
            // list is returned.
            if( cursor.moveToFirst() ) {
               do{
                   // Indexes follow the CREATE TABLE order: 0 id, 1 stockName, 2 time, 3 price, up
                   // to 12 nImg.
                   var id = cursor.getInt(0);
                   var name = cursor.getString(1);
                   var time = cursor.getString(2);
                   var price = cursor.getString(3);
                   var quantity = cursor.getString(4) ;
                   var duration = cursor.getString(5) ;
                   var amount = cursor.getString(6) ;
                   var closePrc = cursor.getString(7) ;
                   var newPrc = cursor.getString(8) ;
                   var date = cursor.getString(9) ;
                   var dImg = cursor.getInt(10);
                   var closeTime = cursor.getString(11);
                   var nImg = cursor.getInt(12);
                   ret_stocks.add( MTradeStock(id,name, time, price, quantity, duration, amount, closePrc,
                       newPrc, date, dImg, closeTime, nImg))
               }while ( cursor.moveToNext());
            }
            cursor.close()
        }
        db.close();
        return ret_stocks;
    }
}
