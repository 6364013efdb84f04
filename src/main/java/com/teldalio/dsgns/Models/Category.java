/*
 * Maps the cursor's current row to a Category by column name. The caller positions the cursor
 * first, and a missing column throws from getColumnIndexOrThrow.
 */
package com.teldalio.dsgns.Models;

import android.database.Cursor;

/**
 * One row of the categories table. CategoryType holds a Utils.CategoryType value.
 */
public class Category {

    private long id;
    private String categoryName;
    private int parentCategoryID;
    private int categoryType;

    public static Category fromCursor(Cursor cursor){

        Category category = new Category();
        category.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        category.categoryName = cursor.getString(cursor.getColumnIndexOrThrow("CategoryName"));
        category.parentCategoryID = cursor.getInt(cursor.getColumnIndexOrThrow("ParentCategoryID"));
        // CategoriesFragment compares this with Utils.CategoryType.SUBCATEGORY; any other value is
        // treated there as a data category.
        category.categoryType = cursor.getInt(cursor.getColumnIndexOrThrow("CategoryType"));
        return category;
    }

    public long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getParentCategoryID() {
        return parentCategoryID;
    }

    public int getCategoryType() {
        return categoryType;
    }
}
