/*
 * Collects micro-app variant fields, set either through the setters or directly through the public
 * fields, and turns them into a new MicroAppVariant. Declaration files gather in a lazily created
 * list that toMicroAppVariant does not pass on.
 */
package com.solrerio;

import com.portfolio.platform.data.legacy.threedotzero.DeclarationFile;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppVariant;

import java.util.ArrayList;
import java.util.List;

public class MicroAppVariantBuilder {
    public String appId;
    public String name;
    public String description;
    public long createAt;
    public long updateAt;
    public int majorNumber;
    public int minorNumber;
    public String serialNumbers;
    /**
     * Stays null until addDeclarationFiles or getDeclarationFiles first needs it.
     */
    public List<DeclarationFile> declarationFiles;

    /**
     * Builds a new object on every call, so later builder changes do not reach variants already
     * returned; unset strings stay null and unset numbers stay zero.
     */
    public MicroAppVariant toMicroAppVariant() {
        MicroAppVariant microAppVariant = new MicroAppVariant();
        microAppVariant.setAppId(appId);
        microAppVariant.setName(name);
        microAppVariant.setDescription(description);
        microAppVariant.setCreateAt(createAt);
        microAppVariant.setUpdateAt(updateAt);
        microAppVariant.setMajorNumber(majorNumber);
        microAppVariant.setMinorNumber(minorNumber);
        microAppVariant.setSerialNumbers(serialNumbers);
        return microAppVariant;
    }

    public void setMajorNumber(int majorNumber) {
        this.majorNumber = majorNumber;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Appends in list order and keeps duplicates; a null list makes ArrayList.addAll throw
     * NullPointerException.
     */
    public void addDeclarationFiles(List<DeclarationFile> list) {
        if (declarationFiles == null) {
            declarationFiles = new ArrayList<>();
        }
        declarationFiles.addAll(list);
    }

    public String getAppId() {
        return appId;
    }

    public void setMinorNumber(int minorNumber) {
        this.minorNumber = minorNumber;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the live list, so anything a caller adds to it changes the builder's contents.
     */
    public List<DeclarationFile> getDeclarationFiles() {
        if (declarationFiles == null) {
            declarationFiles = new ArrayList<>();
        }
        return declarationFiles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMinorNumber() {
        return minorNumber;
    }

    public void setSerialNumbers(String serialNumbers) {
        this.serialNumbers = serialNumbers;
    }

    public String getName() {
        return name;
    }
}
