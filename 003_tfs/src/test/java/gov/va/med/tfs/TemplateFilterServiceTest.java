/*
 * Starts one real server for the whole class, on a free port with a database in a temporary
 * folder. The tests call it through a SOAP proxy built from its WSDL and switch the admin flags
 * through the platform MBean server. The server and database are shared, so each test uses its own
 * ids and versions, which keeps results independent of test order.
 */
package gov.va.med.tfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.tfs.tfdm.FilterMetaData;
import gov.va.med.tfs.tfdm.TemplateMetaData;

import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import javax.management.Attribute;
import javax.management.ObjectName;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateFilterServiceTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static TemplateFilterServiceInterface client;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 makes the OS pick a free port; the socket is closed before the server binds that
		// port.
		try (ServerSocket socket = new ServerSocket(0)) {
			// Spring's system-property source comes before the tfs.properties source that start
			// adds last, so these settings override the file.
			System.setProperty("tfs.url", "http://localhost:" + socket.getLocalPort() + "/tfs");
		}
		// The class rule deletes this folder, database included, after all tests have run.
		System.setProperty("tfs.db.path", folder.getRoot() + "/tfs");
		String url = TfsServer.start();
		// The namespace is the JAX-WS default derived from the package gov.va.med.tfs, and the
		// local name is the serviceName from the @WebService annotation.
		client = Service.create(new URL(url + "?wsdl"), new QName("http://tfs.med.va.gov/", "TemplateFilterService"))
				.getPort(TemplateFilterServiceInterface.class);
	}

	private static void setAdminFlag(String name, boolean value) throws Exception {
		// This targets the bean that TfsServer.start registered; the attribute "CreateEnabled"
		// reaches setCreateEnabled.
		ManagementFactory.getPlatformMBeanServer().setAttribute(new ObjectName(TfsServer.MBEAN_NAME), new Attribute(name, value));
	}

	@Test
	public void isAliveOverSoap() {
		assertTrue(client.isAlive());
	}

	@Test
	public void createdTemplateAndFilterReadBackById() {
		assertEquals("Template T-read created.", client.createTemplateMetaData(new TemplateMetaData("T-read", "V-read", "<template/>", false)));
		assertEquals("Filter F-read created.", client.createFilterMetaData(new FilterMetaData("F-read", "V-read", "<filter/>", false)));

		TemplateMetaData template = client.getTemplateMetaData("T-read");
		assertEquals("T-read V-read <template/> false", template.getTemplateId() + " " + template.getVhimVersion() + " "
				+ template.getTemplateXml() + " " + template.isDeleted());
		FilterMetaData filter = client.getFilterMetaData("F-read");
		assertEquals("F-read V-read <filter/> false", filter.getFilterId() + " " + filter.getVhimVersion() + " "
				+ filter.getFilterXml() + " " + filter.isDeleted());
	}

	@Test
	public void listsActiveIdsOfOneVersionAndAllVersions() {
		client.createTemplateMetaData(new TemplateMetaData("T-list-b", "V-list-1", "<b/>", false));
		client.createTemplateMetaData(new TemplateMetaData("T-list-a", "V-list-1", "<a/>", false));
		client.createTemplateMetaData(new TemplateMetaData("T-list-c", "V-list-2", "<c/>", false));
		client.createFilterMetaData(new FilterMetaData("F-list", "V-list-3", "<f/>", false));

		assertEquals(Arrays.asList("T-list-a", "T-list-b"), client.getActiveTemplateIds("V-list-1"));
		assertEquals(Collections.singletonList("F-list"), client.getActiveFilterIds("V-list-3"));
		assertTrue(client.getActiveFilterIds("V-list-1").isEmpty());
		// containsAll is used because other tests add their own versions to the shared database.
		assertTrue(client.getVhimVersions().containsAll(Arrays.asList("V-list-1", "V-list-2", "V-list-3")));
	}

	@Test
	public void deletedTemplateAndFilterLeaveTheActiveLists() {
		client.createTemplateMetaData(new TemplateMetaData("T-del", "V-del", "<t/>", false));
		client.createFilterMetaData(new FilterMetaData("F-del", "V-del", "<f/>", false));

		assertEquals("Template T-del deleted.", client.deleteTemplateMetaData("T-del"));
		assertEquals("Filter F-del deleted.", client.deleteFilterMetaData("F-del"));

		assertTrue(client.getActiveTemplateIds("V-del").isEmpty());
		assertTrue(client.getActiveFilterIds("V-del").isEmpty());
		// A soft-deleted filter is still readable by id, with its deleted flag now true.
		assertTrue(client.getFilterMetaData("F-del").isDeleted());
	}

	@Test
	public void createAndDeleteAreRefusedWhileSwitchedOffThroughTheMBean() throws Exception {
		// The filter is created while create is still on, so the refused delete below has a real
		// row to leave alone.
		client.createFilterMetaData(new FilterMetaData("F-flag", "V-flag", "<f/>", false));
		setAdminFlag("CreateEnabled", false);
		setAdminFlag("DeleteEnabled", false);
		// finally switches both flags back on even if an assertion fails, because the other tests
		// share this server.
		try {
			assertEquals("Create is disabled: Template T-flag was not created.",
					client.createTemplateMetaData(new TemplateMetaData("T-flag", "V-flag", "<t/>", false)));
			assertEquals("Delete is disabled: Filter F-flag was not deleted.", client.deleteFilterMetaData("F-flag"));
			// The refused create wrote nothing, so the id is unknown.
			assertNull(client.getTemplateMetaData("T-flag"));
			assertEquals(Collections.singletonList("F-flag"), client.getActiveFilterIds("V-flag"));
		} finally {
			setAdminFlag("CreateEnabled", true);
			setAdminFlag("DeleteEnabled", true);
		}
		// With the flags back on, the same calls succeed, showing the refusals came only from the
		// switches.
		assertEquals("Template T-flag created.", client.createTemplateMetaData(new TemplateMetaData("T-flag", "V-flag", "<t/>", false)));
		assertEquals("Filter F-flag deleted.", client.deleteFilterMetaData("F-flag"));
	}

	@Test
	public void updateKeepsOneActiveRecord() {
		client.createTemplateMetaData(new TemplateMetaData("T-upd", "V-upd", "<old/>", false));
		// The row now exists and is marked deleted, so the next create takes the UPDATE path and
		// answers "updated" rather than "created".
		client.deleteTemplateMetaData("T-upd");

		assertEquals("Template T-upd updated.", client.createTemplateMetaData(new TemplateMetaData("T-upd", "V-upd", "<new/>", false)));

		assertEquals(Collections.singletonList("T-upd"), client.getActiveTemplateIds("V-upd"));
		assertEquals("<new/>", client.getTemplateMetaData("T-upd").getTemplateXml());
		assertFalse(client.getTemplateMetaData("T-upd").isDeleted());
	}

	@Test
	public void unknownIdIsNotFound() {
		assertNull(client.getTemplateMetaData("unknown"));
		assertNull(client.getFilterMetaData("unknown"));
		// A delete that matches no row answers with a message instead of throwing.
		assertEquals("Template unknown not found.", client.deleteTemplateMetaData("unknown"));
	}
}
