/*
 * Declares a single lookup that returns a list of KeMu for a given code string.
 */
package com.syrovik.question.falvzyzgz.database.question.room.dao;

import com.syrovik.question.falvzyzgz.database.question.room.entity.KeMu;

import java.util.List;

public interface KeMuDao {
    List<KeMu> getFirstCategoryKeMuByAppCode(String code);
}
