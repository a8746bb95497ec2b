/*
 * Unchecked exception for marshalling or unmarshalling failures, built from a message with or
 * without an underlying cause.
 */
package gov.va.med.cds.ars.exception;

/**
 * Exceptions thrown during marshalling or unmarshalling.
 *
 */
public class ArsMarshalException extends RuntimeException {

    public ArsMarshalException(String message, Throwable cause) {
        super(message, cause);
    }

    public ArsMarshalException(String message) {
        super(message);
    }
}
