/*
 * Passes the owned-products status and array on to the c_Store given at construction, through
 * p_GetProductsComplete.
 */
package de.zallelin.blookid2;

class c_GetProductsInternalCallback implements c_IOnGetOwnedProductsComplete{
	c_Store m_store=null;
	public final c_GetProductsInternalCallback m_GetProductsInternalCallback_new( c_Store store ){
		m_store=store;
		return this;
	}
	public final c_GetProductsInternalCallback m_GetProductsInternalCallback_new2(){
		return this;
	}
	@Override
	public final void p_OnGetOwnedProductsComplete( int status, c_Product[] products ){
		m_store.p_GetProductsComplete( status, products );
	}
}
