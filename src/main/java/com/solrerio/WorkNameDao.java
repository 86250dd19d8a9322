package com.solrerio;

import androidx.work.impl.model.WorkName;

/** Room DAO of WorkName rows; WorkNameDao_Impl is its generated implementation. */
public interface WorkNameDao {
    /** Inserts the row, keeping a stored row that clashes with it. */
    void onResult(WorkName workName);
}
