/*
 * Adapter that passes the result code of opening a store on to the c_Store it was constructed
 * with.
 */
package de.zallelin.blookid2;

class c_OpenStoreInternalCallback implements c_IOnOpenStoreComplete {
	c_Store m_store = null;
	c_OpenStoreInternalCallback() {
	}
	public final c_OpenStoreInternalCallback m_OpenStoreInternalCallback_new(c_Store t__store) {
		this.m_store = t__store;
		return this;
	}
	public final c_OpenStoreInternalCallback m_OpenStoreInternalCallback_new2() {
		return this;
	}
	@Override
	public final void p_OnOpenStoreComplete(int t__result) {
		// The store is null after m_OpenStoreInternalCallback_new2, so only the first constructor
		// gives a working forwarder.
		m_store.p_OpenStoreComplete(t__result);
	}
}
