/*
 * Holds an array of products and answers whether any product has exactly a given identifier.
 */
package de.zallelin.blookid2;

class c_ProductList
{
   c_Product[] m_products;
   public final c_ProductList m_ProductList_new(c_Product[] t_products)
   {
      this.m_products = t_products;
      return this;
   }
   public final c_ProductList m_ProductList_new2()
   {
      return this;
   }
   {
      // The instance initializer runs before either constructor body. A list built with
      // m_ProductList_new2 therefore starts with an empty array, and p_ContainsProduct on it
      // returns false.
      m_products = new c_Product[0];
   }
   public final boolean p_ContainsProduct(String t_name)
   {
      c_Product[] t_productArray=this.m_products;
      int t_index=0;
      while(t_index<bb_std_lang.length(t_productArray)){
         c_Product t_p=t_productArray[t_index];
         t_index=t_index+1;
         // A compareTo result of 0 means an exact, case-sensitive match. The scan returns true at
         // the first match and false only after checking every entry.
         if(t_p.p_Identifier().compareTo(t_name)==0)
         {
            return true;
         }
      }
      return false;
   }
}
