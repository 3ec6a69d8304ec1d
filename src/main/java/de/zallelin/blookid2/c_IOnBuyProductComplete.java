/*
 * Callback given an integer result code and the product involved.
 */
package de.zallelin.blookid2;

interface c_IOnBuyProductComplete 
{
    void p_OnBuyProductComplete(int t__result, c_Product t_product);
}
