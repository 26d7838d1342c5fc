package com.belravan.client.sdk.internal;

/***
 * Groups or a user data.
 *
 */
public interface Filterable<T> {
   /***
    * The email for applying filters.
    */
   String email();

   /***
    * The name for applying filters.
    */
   String name();
   /***
    * The user identifier.
    */
   String userId();
   /***
    * The image path of each object.
    */
   String imagePath();

   /***
    * Filter checking function.
    */
   boolean filter(T filterValue);
}
