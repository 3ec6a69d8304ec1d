/*
 * Receives a store purchase result and forwards the result code, with the product turned into a
 * string, to the c_Store given at construction.
 */
package de.zallelin.blookid2;

class c_BuyProductInternalCallback implements c_IOnBuyProductComplete
{
	c_Store m_store;
	public final c_BuyProductInternalCallback m_BuyProductInternalCallback_new(c_Store t_store)
	{
		m_store = null;
		m_store = t_store;
		return this;
	}
	public c_BuyProductInternalCallback()
	{
		m_store = null;
	}
	public final c_BuyProductInternalCallback m_BuyProductInternalCallback_new2()
	{
		return this;
	}
	public final void p_OnBuyProductComplete(int t_resultCode,c_Product t_product)
	{
		// t_product must be non-null, since its string form is taken directly.
		m_store.p_BuyProductComplete(t_resultCode,t_product.p_ToString2());
	}
}
