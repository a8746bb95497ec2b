/*
 * Converts objects to XML strings and XML strings back to objects with JAXB, reusing marshallers
 * and unmarshallers from two static keyed pools. Each pool key pairs the bound class with an
 * optional schema location, so validating and non-validating instances for one class are kept
 * apart. JAXB contexts and compiled schemas are cached in static maps shared by every helper
 * instance. Each call borrows an object, uses it, and returns it on success or invalidates it on
 * failure, rethrowing the failure wrapped in a RuntimeException.
 */
package gov.va.med.cds.ars.jaxb;

import gov.va.med.cds.ars.requestresponse.generated.HTReportFilterType;
import gov.va.med.cds.util.StreamUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.pool2.BaseKeyedPooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;
import org.apache.commons.pool2.impl.GenericKeyedObjectPool;
import org.apache.commons.pool2.impl.GenericKeyedObjectPoolConfig;
import org.jetbrains.annotations.Nullable;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.xml.sax.SAXException;

/**
 * A helper for using JAXB to marshal/unmarshal that uses a pool to reuse marshallers & unmarshallers.
 *
 */
public class PooledJaxbHelper implements JaxbHelper {
    /**
     * Identifies one keyed sub-pool; equals and hashCode must agree so the pools find returned
     * objects under the key they were borrowed with.
     */
    private static class PoolKey {
        private Class clazz;
        // Possibly null; included in hashcode/equals.
        // Location of schema used for validation prior to unmarshalling
        private String schemaLocation;

        private PoolKey(Class aClass, @Nullable String schemaLocation) {
            this.clazz = aClass;
            this.schemaLocation = schemaLocation;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PoolKey poolKey = (PoolKey) o;

            if (!clazz.equals(poolKey.clazz)) return false;
            // Two null locations count as equal, so (HTReportFilterType, null) and
            // (HTReportFilterType, some location) are different keys with separate pools.
            return schemaLocation != null ? schemaLocation.equals(poolKey.schemaLocation) : poolKey.schemaLocation == null;

        }

        @Override
        public int hashCode() {
            int result = clazz.hashCode();
            // Example: a class hash h with no schema gives 31*h; with schema location s it gives
            // 31*h + s.hashCode().
            result = 31 * result + (schemaLocation != null ? schemaLocation.hashCode() : 0);
            return result;
        }

        public Class getClazz() {
            return clazz;
        }

        @Nullable
        public String getSchemaLocation() {
            return schemaLocation;
        }
    }

    /**
     * Creates marshallers for the pool; the pool calls makeObject when it has no idle object for a
     * key, and here that just creates and wraps.
     */
    private static class MarshallerFactory extends BaseKeyedPooledObjectFactory<PoolKey, Marshaller> {
        static final String NAMESPACE_PREFIX_MAPPER = "com.sun.xml.bind.namespacePrefixMapper";

        @Override
        public Marshaller create(PoolKey key) throws Exception {
            final JAXBContext jaxbContext = getJAXBContext(key.getClazz());
            Marshaller marshaller = jaxbContext.createMarshaller();
            // This property name is read by the JAXB reference implementation, whose
            // NamespacePrefixMapper the mapper extends.
            marshaller.setProperty(NAMESPACE_PREFIX_MAPPER, new HtReportFilterNamespaceMapper());
            // With a schema set, marshalling validates the object and fails instead of writing
            // invalid XML.
            if (key.getSchemaLocation() != null) {
                Schema schema = getSchema(key);
                marshaller.setSchema(schema);
            }

            return marshaller;
        }

        @Override
        public PooledObject<Marshaller> wrap(Marshaller marshaller) {
            return new DefaultPooledObject<>(marshaller);
        }


        @Override
        public PooledObject<Marshaller> makeObject(PoolKey key) throws Exception {
            Marshaller marshaller = create(key);
            return wrap(marshaller);
        }
    }

    /**
     * Counterpart of MarshallerFactory for unmarshallers, without the prefix mapper.
     */
    private static class UnmarshallerFactory extends BaseKeyedPooledObjectFactory<PoolKey, Unmarshaller> {

        @Override
        public Unmarshaller create(PoolKey key) throws Exception {
            JAXBContext jaxbContext = getJAXBContext(key.getClazz());
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            if (key.getSchemaLocation() != null) {
                Schema schema = getSchema(key);
                // Validation happens during unmarshal, so an invalid document throws and its
                // unmarshaller is invalidated.
                unmarshaller.setSchema(schema);
            }
            return unmarshaller;
        }

        @Override
        public PooledObject<Unmarshaller> wrap(Unmarshaller unmarshaller) {
            return new DefaultPooledObject<>(unmarshaller);
        }


        @Override
        public PooledObject<Unmarshaller> makeObject(PoolKey key) throws Exception {
            Unmarshaller unmarshaller = create(key);
            return wrap(unmarshaller);
        }
    }

    /**
     * Compiled schemas keyed by location string, built once and reused by every marshaller and
     * unmarshaller naming that location.
     */
    private static Map<String, Schema> schemaMap = new ConcurrentHashMap<>();

    /**
     * One JAXBContext per bound class, shared by both factories since building a context is
     * costly.
     */
    private static Map<Class, JAXBContext> jaxbContextMap = new ConcurrentHashMap<>();

    private static JAXBContext getJAXBContext(Class aClass) throws JAXBException {
        JAXBContext jaxbContext = jaxbContextMap.get(aClass);
        if (jaxbContext == null) {
            jaxbContext = JAXBContext.newInstance(aClass);
            jaxbContextMap.put(aClass, jaxbContext);
        }
        return jaxbContext;
    }

    /**
     * Limits span all keys: with 100 objects checked out across all class and schema pairs, a
     * further borrowObject for any key waits until one is returned or invalidated.
     */
    private static class CustomPoolConfig extends GenericKeyedObjectPoolConfig {
        private CustomPoolConfig() {
            // Max idle count per keyed-pool
            setMaxIdlePerKey(3);
            // TODO: revisit this value
            setMaxTotal(100);
            // Min idle count per keyed-pool
            setMinIdlePerKey(1);
            // If pool exhausted, the pool will block until it becomes available.
            // TODO: revisit if this should block, or should throw NoSuchElementException.
            setBlockWhenExhausted(true);
            // 10 minutes
            setTimeBetweenEvictionRunsMillis(10 * 60 * 1000);
            //How many objects (at most) should the evictor examine per eviction run.
            setNumTestsPerEvictionRun(50);
            // 5 minutes
            setMinEvictableIdleTimeMillis(5 * 60 * 1000);
        }
    }

    /**
     * Static, so all PooledJaxbHelper instances share both pools and their limits.
     */
    private static GenericKeyedObjectPool<PoolKey, Marshaller> marshallerPool =
            new GenericKeyedObjectPool<>(new MarshallerFactory(), new CustomPoolConfig());

    private static GenericKeyedObjectPool<PoolKey, Unmarshaller> unmarshallerPool =
            new GenericKeyedObjectPool<>(new UnmarshallerFactory(), new CustomPoolConfig());

    /**
     * The location is resolved by Spring, so prefixes such as classpath: work; a location that
     * cannot be resolved fails in getURL, inside the pool's create call, and surfaces from
     * borrowObject.
     */
    private static Schema getSchema(PoolKey poolKey) throws JAXBException, SAXException, IOException {
        Schema schema = schemaMap.get(poolKey.getSchemaLocation());
        if (schema == null) {
            SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
            PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
            Resource resource = resolver.getResource(poolKey.getSchemaLocation());
            URL fileURL = resource.getURL();
            schema = schemaFactory.newSchema(fileURL);
            schemaMap.put(poolKey.getSchemaLocation(), schema);
        }
        return schema;
    }

    @Override
    public <T> String marshal(T instance, @Nullable  String schemaLocation) throws Exception {
        StringWriter result = new StringWriter();
        // The runtime class of the instance forms the key, so a null instance fails here and a
        // subclass gets its own pool.
        PoolKey poolKey = new PoolKey(instance.getClass(), schemaLocation);
        // Blocks while the pool is exhausted, as set in CustomPoolConfig.
        Marshaller marshaller = marshallerPool.borrowObject(poolKey);
        try {
            marshaller.marshal(instance, result);
            marshallerPool.returnObject(poolKey, marshaller);
            return result.toString();

        } catch (Exception e) {
            // In case of an exception, invalidate the instance instead of returning it to the pool.
            marshallerPool.invalidateObject(poolKey, marshaller);
            // Any failure inside the try reaches the caller as an unchecked RuntimeException whose
            // cause is the JAXB or validation error.
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T> T unmarshal(String xml, Class<T> clazz, @Nullable  String schemaLocation) throws Exception {
        // Unlike marshal, the key uses the requested class, so the pool is chosen before the XML
        // is read.
        PoolKey poolKey = new PoolKey(clazz, schemaLocation);

        // Prevent XXE injection
        XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);

        // The factory is built per call, so these settings apply only to this reader.
        Reader xmlStream = new StringReader(xml);
        XMLStreamReader xmlStreamReader = xmlInputFactory.createXMLStreamReader(xmlStream);

        // Borrowed only once the reader exists, so a document refused at its start leaks no unmarshaller.
        Unmarshaller unmarshaller = unmarshallerPool.borrowObject(poolKey);
        // Only failures inside the try are wrapped; errors from creating the reader or from
        // borrowing propagate as thrown, through the method's throws clause.
        try {
            // The cast is unchecked; if the document's root binds to another type, the mismatch
            // appears only where the caller uses the result.
            T result = (T) unmarshaller.unmarshal(xmlStreamReader);
            unmarshallerPool.returnObject(poolKey, unmarshaller);
            return result;
        } catch (Exception e) {
            // In case of an exception, invalidate the instance instead of returning it to the pool.
            unmarshallerPool.invalidateObject(poolKey, unmarshaller);
            throw new RuntimeException(e);
        }
    }

    // Test marshal/unmarshal.
    public static void main(String[] args) throws Exception {

        // Resolved through getSchema with Spring, so the same location validates both directions
        // of the round trip.
        String SCHEMA_LOCATION = "classpath:main/resources/HTReportFilter.xsd";
        // Relative path, so this test expects to run from the module's directory as the working
        // directory.
        final String filterInstance = StreamUtil.resourceToString(new FileSystemResource("./src/test/resources/filters/DMPFilter"));

        PooledJaxbHelper pooledJaxbHelper = new PooledJaxbHelper();
        // Unmarshalling and then marshalling the same object checks that a filter survives a
        // validated round trip; the result is printed for inspection.
        HTReportFilterType htFilter = pooledJaxbHelper.unmarshal(filterInstance, HTReportFilterType.class, SCHEMA_LOCATION);
        String sampleXml = pooledJaxbHelper.marshal(htFilter, SCHEMA_LOCATION);
        System.out.println("XML: " + sampleXml);
    }

}
