/*
 * Joins BaseObserveAdapter with the IvankaAdBinder interface as one abstract base, adding no
 * members.
 */
package com.qualeno.advertisement.model.ad;

import com.kronos.download.adapter.BaseObserveAdapter;
import com.qualeno.advertisement.ad.IvankaAdBinder;

public abstract class SimpleIvankaAdBinder extends BaseObserveAdapter implements IvankaAdBinder {}
