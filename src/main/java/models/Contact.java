/*
 * Both fields start null until set, and nothing checks their contents.
 */
package models;

/**
 * One phone contact: its display name and phone number.
 */
public class Contact {
    public String name;
    public String number;
}
