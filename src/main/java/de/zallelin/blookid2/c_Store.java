/*
 * Wraps a store object and hands its asynchronous results back to the caller's callbacks. Each
 * async request first saves the caller's callback in a field, so a second request of the same kind
 * made before completion replaces the first callback. The open request must finish before any buy
 * or product-list request can reach the store. Until then, those requests fail at once through the
 * matching Complete method.
 */
package de.zallelin.blookid2;

//wraps the Monkey store API: the plain callbacks are wrapped by internal callback classes
//that report back into this class, which then calls the stored callbacks
class c_Store
{
	c_MonkeyStore m_store = null;
	c_OpenStoreInternalCallback m_openStoreInternalCallback = null;
	c_BuyProductInternalCallback m_buyProductInternalCallback = null;
	c_GetProductsInternalCallback m_getProductsInternalCallback = null;
	
	c_Callback m_openStoreCallback = null;
	c_Callback m_buyProductCallback = null;
	c_Callback m_getProductsCallback = null;
	
	int m_state = -1; // -1 = undefined, 0 = unavailable, 1 = available
	
	public c_Store(){}
	
	/**
	 * Creates the store and one internal callback of each kind bound to this instance. Every field
	 * starts as null, so this must run before any other method.
	 */
	public c_Store m_Store_new()
	{
		m_store = new c_MonkeyStore().m_MonkeyStore_new();
		m_openStoreInternalCallback = new c_OpenStoreInternalCallback().m_OpenStoreInternalCallback_new(this);
		m_buyProductInternalCallback = new c_BuyProductInternalCallback().m_BuyProductInternalCallback_new(this);
		m_getProductsInternalCallback = new c_GetProductsInternalCallback().m_GetProductsInternalCallback_new(this);
		
		return this;
	}
	
	public void p_Suspend()
	{
	}
	
	public void p_Resume()
	{
	}
	
	public void p_Update2()
	{
		bb_asyncevent.g_UpdateAsyncEvents();
	}
	
	public void p_OpenStoreComplete(int t__result)
	{
		bb_std_lang.print("openstorecomplete");
		bb_std_lang.print(String.valueOf(t__result));
		// Only -1 marks the store unavailable. Any other result, such as 0 or 3, makes it
		// available.
		if (t__result == -1)
			m_state = 0;
		else
			m_state = 1;
		
		// The open callback receives a null object, and the raw result code is passed as meta.
		m_openStoreCallback.p_call(null, t__result);
	}
	
	public void p_BuyProductComplete(int t__result, String t__productName)
	{
		m_buyProductCallback.p_call(new c_StringObject().m_StringObject_new3(t__productName), t__result);
	}
	
	public void p_GetProductsComplete(int t__result, c_Product[] t__products)
	{
		m_getProductsCallback.p_call(new c_ProductList().m_ProductList_new(t__products), t__result);
	}
	
	public void p_AddProducts(String[] t__ids, int t__type)
	{
		m_store.p_AddProducts(t__ids, t__type);
	}
	
	public void p_OpenStoreAsync(c_Callback t__callback)
	{
		m_openStoreCallback = t__callback;
		m_store.p_OpenStoreAsync2(m_openStoreInternalCallback);
	}
	
	public void p_BuyProductAsync(String t__id, c_Callback t__callback)
	{
		m_buyProductCallback = t__callback;
		// While m_state is -1 (open not finished) or 0, the caller's callback runs synchronously
		// with result -1 and an empty product name, before this method returns.
		if (m_state != 1)
		{
			bb_helper.g_DebugOut("store not available", bb_std_lang.emptyStringArray);
			this.p_BuyProductComplete(-1, "");
		} else
		{
			c_Product t_product = m_store.p_GetProduct(t__id);
			m_store.p_BuyProductAsync2(t_product, m_buyProductInternalCallback);
		}
	}
	
	public void p_GetProductsAsync(c_Callback t__callback)
	{
		m_getProductsCallback = t__callback;
		// As with buying, an unavailable store reports -1 with an empty product array instead of
		// calling the store.
		if (m_state != 1)
		{
			bb_helper.g_DebugOut("store not available", bb_std_lang.emptyStringArray);
			this.p_GetProductsComplete(-1, new c_Product[]{});
		} else
		{
			m_store.p_GetOwnedProductsAsync(m_getProductsInternalCallback);
		}
	}
}
