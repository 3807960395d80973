/*
 * Callback that receives the material list fetched for one ad id.
 */
package com.qualeno.advertisement.ad;

import com.qualeno.advertisement.model.ad.IvankaAdListEntity;

public interface IvankaAdBinder {
   void bindIvankaAd(IvankaAdListEntity ivankaAdEntity);
}
