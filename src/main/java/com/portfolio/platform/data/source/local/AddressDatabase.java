/*
 * Room database whose only accessor returns the address DAO.
 */
package com.portfolio.platform.data.source.local;

import androidx.room.RoomDatabase;

public abstract class AddressDatabase extends RoomDatabase {
    public abstract AddressDao addressDao();
}
