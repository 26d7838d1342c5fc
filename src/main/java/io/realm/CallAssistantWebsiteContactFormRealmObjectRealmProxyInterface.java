/*
 * Declares the accessor contract for a contact-form model whose nine fields are all Strings, each
 * with a realmGet$ and realmSet$ pair. Implementations are reached by casting to this interface,
 * and because every field is a reference type, any setter can be given null.
 */
package io.realm;

public interface CallAssistantWebsiteContactFormRealmObjectRealmProxyInterface {
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$email2();
    public void realmSet$email2(String value);
    public String realmGet$jobTitle();
    public void realmSet$jobTitle(String value);
    public String realmGet$businessName();
    public void realmSet$businessName(String value);
    public String realmGet$mobilePhone();
    public void realmSet$mobilePhone(String value);
    public String realmGet$officePhone();
    public void realmSet$officePhone(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
}
