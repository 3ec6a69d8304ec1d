package de.zallelin.blookid2;

/**
 * Stands in for Monkey's Android billing glue BBMonkeyStore (Google Play in-app billing). Every request ends at
 * once: the store opens with the products asked for, none owned, and a purchase answers unpaid (cancelled).
 * Only a test's own assignment to buyResult can make a purchase paid.
 */
class BBMonkeyStore{
	/** What a purchase answers: 1 cancelled, -1 failed, 0 paid. */
	int buyResult=1;
	int result=-1;

	boolean IsRunning(){
		return false;
	}

	int GetResult(){
		return result;
	}

	void OpenStoreAsync(BBProduct[] products){
		for(BBProduct t_product:products){
			t_product.valid=true;
			t_product.title=t_product.identifier;
		}
		result=0;
	}

	void BuyProductAsync(BBProduct product){
		// The product is ignored: every purchase answers buyResult.
		result=buyResult;
	}

	/** None owned: owned flags stay as they are. */
	void GetOwnedProductsAsync(){
		result=0;
	}
}
