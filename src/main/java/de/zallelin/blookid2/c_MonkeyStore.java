/*
 * Wraps a native store in a state machine. Products are registered first, then opening loads them,
 * and after that purchases or owned-product queries run one at a time. Each request registers this
 * object as an async event source; p_UpdateAsyncEvents polls the native store and, once it stops
 * running, deregisters, updates state and hands the result to the stored listener. m__state is 0
 * closed, 1 open and idle, 2 opening, 3 buying, 4 fetching owned; a negative value makes every
 * request method report the store unavailable.
 */
package de.zallelin.blookid2;

class c_MonkeyStore implements c_IAsyncEventSource {

	BBMonkeyStore m__store = null;
	int m__state = 0;
	c_Stack10 m__products = new c_Stack10().m_Stack_new();
	c_StringMap10 m__prods = new c_StringMap10().m_StringMap_new();
	/**
	 * These arrays are filled only when opening finishes: all valid products, then those of type 1
	 * and those of type 2.
	 */
	c_Product[] m__all = new c_Product[0];
	c_Product[] m__cons = new c_Product[0];
	c_Product[] m__ncons = new c_Product[0];
	c_IOnOpenStoreComplete m__onOpen = null;
	c_Product m__buying = null;
	c_IOnBuyProductComplete m__onBuy = null;
	c_IOnGetOwnedProductsComplete m__onGetOwned = null;
	BBProduct[] m__bbproducts = new BBProduct[0];
	public final c_MonkeyStore m_MonkeyStore_new() {
		this.m__store = new BBMonkeyStore();
		return this;
	}
	public final void p_UpdateAsyncEvents() {
		if (!this.m__store.IsRunning()) {
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			int result = this.m__store.GetResult();
			int state = this.m__state;
			// Opening: with result 0 each valid registered product is indexed by identifier and
			// sorted by type; any other result drops back to state 0 with empty lists.
			if (state == 2) {
				c_Stack10 all = new c_Stack10().m_Stack_new();
				c_Stack10 cons = new c_Stack10().m_Stack_new();
				c_Stack10 ncons = new c_Stack10().m_Stack_new();
				if (result == 0) {
					c_Enumerator9 e = this.m__products.p_ObjectEnumerator();
					while (e.p_HasNext()) {
						c_Product product = e.p_NextObject();
						if (product.valid) {
							all.p_Push28(product);
							this.m__prods.p_Set16(product.identifier, product);
							if (product.type == 1) {
								cons.p_Push28(product);
							}
							if (product.type == 2) {
								ncons.p_Push28(product);
							}
						}
					}
					this.m__state = 1;
				} else {
					this.m__state = 0;
				}
				this.m__all = all.p_ToArray();
				this.m__cons = cons.p_ToArray();
				this.m__ncons = ncons.p_ToArray();
				// State is updated and the field cleared before the listener runs, so the listener
				// may start the next request from inside the call.
				c_IOnOpenStoreComplete onOpen = this.m__onOpen;
				this.m__onOpen = null;
				onOpen.p_OnOpenStoreComplete(result);
			} else {
				if (state == 3) {
					// Only a successful purchase of a type 2 product marks it owned; the state
					// returns to 1 whatever the result.
					if (result == 0 && this.m__buying.type == 2) {
						this.m__buying.owned = true;
					}
					this.m__state = 1;
					c_IOnBuyProductComplete onBuy = this.m__onBuy;
					this.m__onBuy = null;
					onBuy.p_OnBuyProductComplete(result, this.m__buying);
				} else {
					if (state == 4) {
						c_Stack10 owned = new c_Stack10().m_Stack_new();
						if (result == 0) {
							// Owned products come only from the type 2 list, by each product's
							// owned flag; a nonzero result passes an empty array.
							c_Product[] nonConsumables = this.m__ncons;
							int i = 0;
							while (i < bb_std_lang.length(nonConsumables)) {
								c_Product product2 = nonConsumables[i];
								i = i + 1;
								if (product2.owned) {
									owned.p_Push28(product2);
								}
							}
						}
						this.m__state = 1;
						c_IOnGetOwnedProductsComplete onGetOwned = this.m__onGetOwned;
						this.m__onGetOwned = null;
						onGetOwned.p_OnGetOwnedProductsComplete(result, owned.p_ToArray());
					} else {
						bb_std_lang.error("INTERNAL ERROR");
					}
				}
			}
		}
	}
	public final void p_AddProducts(String[] ids, int type) {
		if (this.m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (this.m__state != 0) {
			bb_std_lang.error("Store already open");
		}
		// Only types 1 and 2 are accepted; each id becomes a new product pushed in order.
		if (type == 1 || type == 2) {
		} else {
			bb_std_lang.error("Invalid product type");
		}
		String[] array = ids;
		int index = 0;
		while (index < bb_std_lang.length(array)) {
			String id = array[index];
			index = index + 1;
			c_Product product = new c_Product().m_Product_new();
			product.identifier = id;
			product.type = type;
			this.m__products.p_Push28(product);
		}
	}
	public final void p_OpenStoreAsync2(c_IOnOpenStoreComplete onComplete) {
		if (this.m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (this.m__state != 0) {
			bb_std_lang.error("Store already open");
		}
		// Registered products are copied into the native array the store receives; each c_Product
		// is stored directly as a BBProduct.
		this.m__bbproducts = new BBProduct[this.m__products.p_Length2()];
		for (int i = 0; i < this.m__products.p_Length2(); i = i + 1) {
			this.m__bbproducts[i] = this.m__products.p_Get2(i);
		}
		this.m__onOpen = onComplete;
		this.m__state = 2;
		bb_asyncevent.g_AddAsyncEventSource(this);
		this.m__store.OpenStoreAsync(this.m__bbproducts);
	}
	/**
	 * The map is filled only by a successful open, so lookups before that find nothing registered.
	 */
	public final c_Product p_GetProduct(String identifier) {
		return this.m__prods.p_Get(identifier);
	}
	public final void p_BuyProductAsync2(c_Product product, c_IOnBuyProductComplete onComplete) {
		if (this.m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (this.m__state == 0) {
			bb_std_lang.error("Store not open");
		}
		if (this.m__state != 1) {
			bb_std_lang.error("Store currently busy");
		}
		// Buying needs state 1; the product is kept so completion can mark it and pass it back.
		this.m__buying = product;
		this.m__onBuy = onComplete;
		this.m__state = 3;
		bb_asyncevent.g_AddAsyncEventSource(this);
		this.m__store.BuyProductAsync(product);
	}
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete onComplete) {
		if (this.m__state < 0) {
			bb_std_lang.error("Store unavailable");
		}
		if (this.m__state == 0) {
			bb_std_lang.error("Store not open");
		}
		if (this.m__state != 1) {
			bb_std_lang.error("Store currently busy");
		}
		this.m__onGetOwned = onComplete;
		this.m__state = 4;
		bb_asyncevent.g_AddAsyncEventSource(this);
		this.m__store.GetOwnedProductsAsync();
	}
}
