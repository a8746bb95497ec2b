package gov.va.med.cds.ars.jaxb;

import org.jetbrains.annotations.Nullable;

/**
 * In PooledJaxbHelper, a null schemaLocation means no validation, and failures come back wrapped
 * in RuntimeException.
 */
public interface JaxbHelper {
    /**
     * Marshal to XML.
     * @param instance
     * @param schemaLocation location of schema, used for validation prior to marshalling
     */
    public <T> String marshal(T instance, @Nullable String schemaLocation) throws Exception;

    /**
     *
     * @param xml
     * @param schemaLocation location of schema, used for validation prior to unmarshalling
     */
    public <T> T unmarshal(String xml, Class<T> clazz, @Nullable String schemaLocation) throws Exception;

}
