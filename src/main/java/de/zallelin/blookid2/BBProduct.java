package de.zallelin.blookid2;

/**
 * This Class contains information about a Product.
 */
class BBProduct {
	/**
	 * Identifier (Name) of the Product.
	 */
	public String identifier; // Identifier of the Product
	/**
	 * Title of the Product.
	 */
	public String title;

	/**
	 * Description of the Product.
	 */
	public String description;

	/**
	 * Price of the Product.
	 */
	public String price;

	/**
	 * Type of the Product.
	 */
	public int type;

	/**
	 * 
	 * Information if the product is owned.
	 */
	public boolean owned;

	/**
	 * Whether this product entry is valid; a new instance starts as false until something sets it.
	 */
	public boolean valid;
}
