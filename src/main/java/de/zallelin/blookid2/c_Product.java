/*
 * A product entry built on BBProduct that can format its title, description and price as one
 * comma-joined string and can report its identifier.
 */
package de.zallelin.blookid2;

class c_Product extends BBProduct
{
   public final String p_ToString2()
   {
      return this.title + ",, " + this.description + ", " + this.price;
   }
   public final c_Product m_Product_new()
   {
      return this;
   }
   public final String p_Identifier()
   {
      return this.identifier;
   }
}
