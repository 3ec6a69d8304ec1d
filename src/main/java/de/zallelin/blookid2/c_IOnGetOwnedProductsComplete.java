/*
 * Callback given an integer result code and an array of owned products.
 */
package de.zallelin.blookid2;

interface c_IOnGetOwnedProductsComplete 
{
    void p_OnGetOwnedProductsComplete(int t__result, c_Product[] t_ownedProducts);
}
