/*
 * Declares DAO_Oferta as an empty class with no fields or methods.
 */
package dao;

public class DAO_Oferta {
}
