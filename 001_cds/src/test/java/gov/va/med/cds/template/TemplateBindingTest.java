/*
 * Checks two JAXB bindings by round trips through XML text. A patient with all four sections set
 * must come back through marshal and unmarshal with each section present. A vendor element without
 * a namespace must unmarshal into HTVendor's inherited number and name.
 */
package gov.va.med.cds.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import gov.va.med.cds.template.generated.patient.ClinicalDataPatient;
import gov.va.med.cds.template.generated.patient.ObjectFactory;
import gov.va.med.cds.template.generated.surveys.HTVendor;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class TemplateBindingTest {

	@Test
	public void patientWithSectionsRoundTrips() throws Exception {
		ObjectFactory factory = new ObjectFactory();
		ClinicalDataPatient patient = factory.createClinicalDataPatient();
		patient.setRequestedResolvedIdentifiers(factory.createClinicalDataPatientRequestedResolvedIdentifiers());
		patient.setRequestedExcludedIdentifiers(factory.createClinicalDataPatientRequestedExcludedIdentifiers());
		patient.setResultantIdentifiers(factory.createClinicalDataPatientResultantIdentifiers());
		patient.setImmunizationEvents(factory.createClinicalDataPatientImmunizationEvents());
		// Building the context from ObjectFactory brings in the root element declarations, which
		// lets unmarshal return a JAXBElement for the patient element.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);

		StringWriter xml = new StringWriter();
		// The patient is wrapped in a JAXBElement by the factory because ClinicalDataPatient has
		// no @XmlRootElement, and JAXB needs an element name to marshal it as a root.
		context.createMarshaller().marshal(factory.createClinicalDataPatient(patient), xml);
		JAXBElement<?> read = (JAXBElement<?>) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

		// The expected name has namespace "Patient" and local part "clinicalDataPatient", so it
		// checks the element declared by the factory.
		assertEquals(new QName("Patient", "clinicalDataPatient"), read.getName());
		ClinicalDataPatient copy = (ClinicalDataPatient) read.getValue();
		assertNotNull(copy.getRequestedResolvedIdentifiers());
		assertNotNull(copy.getRequestedExcludedIdentifiers());
		assertNotNull(copy.getResultantIdentifiers());
		assertNotNull(copy.getImmunizationEvents());
	}

	@Test
	public void htVendorAnswersNumberAndNameAsVendorNumberAndName() throws Exception {
		String xml = "<vendor><number>1001</number><name>DMP</name></vendor>";

		// Unmarshalling with a declared type binds the root by that type whatever the element's
		// name, so the plain vendor element becomes an HTVendor; getValue unwraps the JAXBElement.
		HTVendor vendor = JAXBContext.newInstance(HTVendor.class).createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(xml)), HTVendor.class).getValue();

		assertEquals("1001", vendor.getVendorNumber());
		assertEquals("DMP", vendor.getVendorName());
	}
}
