/*
 * Reads the district, category and maindata tables through the database handle inherited from
 * DBAdapter and turns the rows into bean lists. Each query method runs a raw SELECT, walks the
 * cursor from the first row, and fills one new bean per row from fixed column positions. It then
 * closes the cursor before returning the list, which is empty, not null, when no rows match.
 */
package com.brimefen.radata.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brimefen.radata.bean.CategoryBean;
import com.brimefen.radata.bean.DistrictBean;
import com.brimefen.radata.bean.NameBean;

import java.util.ArrayList;
import java.util.List;

public class DBMethods extends DBAdapter{
	private static final String TABLE_DISTRICT = "district";
	private static final String TABLE_CATEGORY = "category";
	private static final String TABLE_MAINDATA = "maindata";
	
	public DBMethods(Context context) {
		super(context);
		
	}
	
	public List<DistrictBean> getAllDistrict(){
		List<DistrictBean> districtList = new ArrayList<DistrictBean>();
		
        String selectQuery = "SELECT  * FROM " + TABLE_DISTRICT;
 
        SQLiteDatabase db = this.getWritableDatabase();
        // With no ORDER BY, districts come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	DistrictBean district = new DistrictBean();
		        	// Under SELECT * the indexes follow the table's column order: column 0 is
		        	// never read, 1 becomes the name and 2 the status.
		        	district.setDistrictName(cursor.getString(1));
		        	district.setStatus(cursor.getString(2));
		        	districtList.add(district);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database handle is left open.
        cursor.close();
		
		return districtList;	
	}
	
	public List<CategoryBean> getAllCategory(){
		List<CategoryBean> categoryList = new ArrayList<CategoryBean>();
		
        // Sorting by name happens in SQL, so the list is already in ascending name order.
        String selectQuery = "SELECT  * FROM " + TABLE_CATEGORY + " ORDER BY name ASC";
 
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	CategoryBean category = new CategoryBean();
            	category.setCategoryName(cursor.getString(1));
            	category.setStatus(cursor.getString(2));
		        categoryList.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
		
		return categoryList;	
	}
	
	
	
	
	public List<NameBean> getAllNameByCategory(String category){
		List<NameBean> nameList = new ArrayList<NameBean>();
		
        String selectQuery = "SELECT  * FROM " + TABLE_MAINDATA + " where category = ?" + " ORDER BY name ASC";
        // Prints the query with its placeholder, not the bound category value.
        System.out.println("TESTING...."+selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        // category is bound as an argument; a null category matches the text "null"
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(category)});
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
            	NameBean name = new NameBean();
            	// Only column 1 is copied; the row's other columns are ignored.
            	name.setName(cursor.getString(1));
		        nameList.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
		
		return nameList;	
	}
	
}
