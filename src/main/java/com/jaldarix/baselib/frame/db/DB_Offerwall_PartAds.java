/*
 * Caches PartInfo records in a SQLite table keyed by campaign_id, opened through BaseDB with the
 * table name also used as the database name. pushPartInfo looks up the campaign with getInfo
 * first, then inserts or updates, so each campaign keeps at most one row. getInfo, getAllIndex and
 * getAllIndex_Camp rebuild values from the three columns campaign_id, part_id and landurl. Every
 * method works through the inherited database field, and those that check it write nothing, or
 * return null, when it is null.
 */
package com.jaldarix.baselib.frame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.allavan.offerwall.bean.PartInfo;
import com.jaldarix.baselib.frame.base.BaseDB;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库,用来缓存PartInfo
 */
public class DB_Offerwall_PartAds extends BaseDB
{
	/**
	 * 数据表
	 */
	public static final String TABLE_PART = "db_offerwall_part";
	
	/**
	 * 创建数据库，名字与数据表相同
	 * 
	 * @param context
	 * @param factory
	 */
	public DB_Offerwall_PartAds(Context context, SQLiteDatabase.CursorFactory factory)
	{
		// Schema version 10; raising it makes onUpgrade drop and recreate the table, which
		// discards every cached row.
		super(context,TABLE_PART,factory,10);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// IF NOT EXISTS keeps this harmless when onUpgrade calls it again right after the drop.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+ COLUMN_ERROR.createSql());
	}

	/**
	 * 数据库升级，删除旧表并重建
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Only an increase in version rebuilds the table; an equal or lower version leaves the
		// data untouched.
		if(oldVersion >= newVersion)return;

		// Rows are not migrated: the table is dropped and recreated empty.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_PART);
		onCreate(db);
	}

	/**
	 * 插入数据，已存在时更新
	 * 
	 * @param bean 
	 */
	public void pushPartInfo(PartInfo bean)
	{
		ContentValues values = new ContentValues();
		values.put("part_id", bean.getPart_id());
		values.put("campaign_id", bean.getCampaign_id());
		values.put("landurl", bean.getLandingUrl());

		// With no open database the call returns without writing anything and without reporting
		// it.
		if (database != null)
		{
			// campaign_id is the primary key, so a plain insert of an existing campaign would
			// conflict; for example, pushing campaign A with part 1 and then A with part 2 leaves
			// one row for A holding part 2.
			PartInfo old = getInfo(bean.getCampaign_id());
			if (old == null)
			{
				database.insert(TABLE_PART, null, values);
			}
			else
			{
				// Rewrites all three columns of the row matching the bean's campaign_id.
				database.update(TABLE_PART, values, "campaign_id"
						+ "=?", new String[] { bean.getCampaign_id() });
			}
		}
		
	}
	
	/**
	 * 删除数据
	 * 
	 * @param bean
	 */
	public void remodePartInfo(PartInfo bean){
		if (database != null)
		{
			// Only the bean's campaign_id is used; if no row matches, nothing changes.
			database.delete(TABLE_PART, "campaign_id"
					+ "=?", new String[] { bean.getCampaign_id() });
		}
	}
	
	/**
	 * 删除所有的数据
	 */
	public boolean clear()
	{
		return  clearTable(TABLE_PART);
	}

	/**
	 * @param camp campaign_id
	 * @return 对应的PartInfo，不存在时为null
	 */
	public PartInfo getInfo(String camp){
		// Null means either no database or no matching row; callers cannot tell the two apart.
		if (database == null)return null;
		
		 Cursor c = database.query(TABLE_PART, null, "campaign_id"+"=?", new String[]{camp}, null, null, null);
		 try {
			// Only the first row is read; the primary key allows at most one match anyway.
			if (null != c && c.moveToFirst()) {
				String mCampaignID = c.getString(c.getColumnIndex("campaign_id"));
				String mPartId = c.getString(c.getColumnIndex("part_id"));
				String defLand = c.getString(c.getColumnIndex("landurl"));

				PartInfo partAds = new PartInfo();
				partAds.setPart_id(mPartId);
				partAds.setLandingUrl(defLand);
				partAds.setCampaign_id(mCampaignID);

				return partAds;

			}
        } catch ( Exception e) {
			// A read error is swallowed and the method falls through to return null.
			e.printStackTrace();                	
        } finally {
			c.close();
		}
		 
		 
		return null;
	}

	/**
	 * 获取所有记录
	 * @param buttonContext
	 * @return
	 */
	public List<PartInfo> getAllIndex(Context buttonContext) {
		List<PartInfo> currentCacheActivity = new ArrayList<PartInfo>();
        
		// An empty table skips the query, so the result is an empty list, never null.
		if(getCount(TABLE_PART) > 0){
            Cursor c = queryAll(TABLE_PART);
			if (null != c && c.moveToFirst()) {
				try {
					do {
	    				// If a read fails partway, the rows collected so far are still returned.
	    				String mCampaignID = c.getString(c.getColumnIndex("campaign_id"));
						String mPartId = c.getString(c.getColumnIndex("part_id"));
						String defLand = c.getString(c.getColumnIndex("landurl"));

                    	PartInfo partAds = new PartInfo();
                    	partAds.setPart_id(mPartId);
                    	partAds.setCampaign_id(mCampaignID);
                    	partAds.setLandingUrl(defLand);
                    	
                    	currentCacheActivity.add(partAds);
					} while (c.moveToNext());
				} catch ( Exception e) {
					e.printStackTrace();                	
				} finally {
					c.close();
				}
			}
		}
		return currentCacheActivity;
	}
	
	/**
	 * 获取所有记录的campaign_id
	 * @param buttonContext
	 * @return
	 */
	public List<String> getAllIndex_Camp(Context buttonContext) {
		List<String> currentCacheActivity = new ArrayList<String>();
        
		// Same loop as getAllIndex, but it keeps only campaign_id.
		if(getCount(TABLE_PART) > 0){
            Cursor c = queryAll(TABLE_PART);
			if (null != c && c.moveToFirst()) {
				try {
					do {
						String mCampaignID = c.getString(c.getColumnIndex("campaign_id"));
						
						currentCacheActivity.add(mCampaignID);
					} while (c.moveToNext());
				} catch ( Exception e) {
					e.printStackTrace();                	
				} finally {
					c.close();
				}
			}
		}
		return currentCacheActivity;
	}

	/**
	 * 建表语句
	 * @hide
	 */
	private static class COLUMN_ERROR
	{
		/**
		 * @hide
		 */
		private static String createSql()
		{
			// This fragment is appended after "CREATE TABLE IF NOT EXISTS ", so it starts with the
			// table name and makes campaign_id the primary key.
			return TABLE_PART+"("
					+"campaign_id"+" TEXT PRIMARY KEY,"
					+"part_id"+" TEXT ,"
					+"landurl"+" TEXT"
					+");"
					;
		}
	}
}
