/*
 * A LitePal-persisted row holding one integer flag whose column defaults to 0. The no-argument
 * constructor leaves it at 0, and the other constructor sets it directly.
 */
package com.melteno.answer.model;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class DbInitModel  extends LitePalSupport {

    public DbInitModel() {
    }

    public DbInitModel(int initSuccess) {
        this.initSuccess = initSuccess;
    }

    @Column(defaultValue = "0")
    private int initSuccess;

    public int getInitSuccess() {
        return initSuccess;
    }

    public void setInitSuccess(int initSuccess) {
        this.initSuccess = initSuccess;
    }



}
