/*
 * Serves two tables with the same columns (ID, VHIM_VERSION, DEFINITION, DELETED) as a SOAP
 * endpoint and as an admin MBean. Each public operation picks a table and a label ("Template" or
 * "Filter") and hands off to one of four shared private helpers. Deleting is a soft delete that
 * sets the DELETED flag. Creating works as an upsert that also clears that flag. Two volatile
 * switches, set through the MBean, are checked on every create and delete call, and reads are
 * never gated. Create and delete report their outcome as a message string instead of throwing.
 */
package gov.va.med.tfs;

import gov.va.med.tfs.tfdm.FilterMetaData;
import gov.va.med.tfs.tfdm.TemplateMetaData;

import java.util.List;

import javax.jws.WebService;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * The Template Filter Service: reads and maintains the template and filter metadata of the TFS
 * database. As its admin bean it switches the create and delete operations on and off.
 */
@WebService(endpointInterface = "gov.va.med.tfs.TemplateFilterServiceInterface", serviceName = "TemplateFilterService")
public class TemplateFilterService implements TemplateFilterServiceInterface, TemplateFilterServiceMBeanInterface {

	/**
	 * Table names are concatenated into the SQL, while every value goes through a ? placeholder.
	 */
	private static final String TEMPLATE_TABLE = "TEMPLATE_METADATA";
	private static final String FILTER_TABLE = "FILTER_METADATA";

	private final JdbcTemplate jdbcTemplate;
	/**
	 * volatile makes a setter call on a JMX thread visible to the threads serving SOAP requests.
	 */
	private volatile boolean createEnabled = true;
	private volatile boolean deleteEnabled = true;

	public TemplateFilterService(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	@Override
	public boolean isAlive() {
		// This answers true without touching the database.
		return true;
	}

	@Override
	public List<String> getActiveTemplateIds(String vhimVersion) {
		return activeIds(TEMPLATE_TABLE, vhimVersion);
	}

	@Override
	public List<String> getActiveFilterIds(String vhimVersion) {
		return activeIds(FILTER_TABLE, vhimVersion);
	}

	@Override
	public FilterMetaData getFilterMetaData(String filterId) {
		// The mapper reads columns 1 to 4 in the order find selects them: ID, VHIM_VERSION,
		// DEFINITION, DELETED.
		return find(FILTER_TABLE, filterId,
				(rs, row) -> new FilterMetaData(rs.getString(1), rs.getString(2), rs.getString(3), rs.getBoolean(4)));
	}

	@Override
	public TemplateMetaData getTemplateMetaData(String templateId) {
		return find(TEMPLATE_TABLE, templateId,
				(rs, row) -> new TemplateMetaData(rs.getString(1), rs.getString(2), rs.getString(3), rs.getBoolean(4)));
	}

	@Override
	public List<String> getVhimVersions() {
		// UNION drops versions that appear in both tables, and ORDER BY 1 sorts by the single
		// selected column.
		return jdbcTemplate.queryForList("SELECT VHIM_VERSION FROM " + TEMPLATE_TABLE
				+ " UNION SELECT VHIM_VERSION FROM " + FILTER_TABLE + " ORDER BY 1", String.class);
	}

	@Override
	public String createTemplateMetaData(TemplateMetaData templateMetaData) {
		return create(TEMPLATE_TABLE, "Template", templateMetaData.getTemplateId(), templateMetaData.getVhimVersion(),
				templateMetaData.getTemplateXml());
	}

	@Override
	public String createFilterMetaData(FilterMetaData filterMetaData) {
		return create(FILTER_TABLE, "Filter", filterMetaData.getFilterId(), filterMetaData.getVhimVersion(),
				filterMetaData.getFilterXml());
	}

	@Override
	public String deleteFilterMetaData(String filterId) {
		return delete(FILTER_TABLE, "Filter", filterId);
	}

	@Override
	public String deleteTemplateMetaData(String templateId) {
		return delete(TEMPLATE_TABLE, "Template", templateId);
	}

	private List<String> activeIds(String table, String vhimVersion) {
		// Soft-deleted rows are excluded and the ids are sorted, so T-list-b and T-list-a created
		// in that order come back as [T-list-a, T-list-b].
		return jdbcTemplate.queryForList("SELECT ID FROM " + table + " WHERE VHIM_VERSION = ? AND NOT DELETED ORDER BY ID",
				String.class, vhimVersion);
	}

	private <T> T find(String table, String id, RowMapper<T> rowMapper) {
		// There is no DELETED condition, so a soft-deleted record is still returned with its flag
		// set to true; an absent id yields null.
		List<T> found = jdbcTemplate.query("SELECT ID, VHIM_VERSION, DEFINITION, DELETED FROM " + table + " WHERE ID = ?",
				rowMapper, id);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * Updates the record of that id, or creates it when there is none; either way it is active.
	 */
	private String create(String table, String kind, String id, String vhimVersion, String definition) {
		if (!createEnabled) {
			return "Create is disabled: " + kind + " " + id + " was not created.";
		}
		// An update count above zero means a row existed; DELETED = FALSE revives it, so deleting
		// T-upd and then creating it again answers "updated".
		if (jdbcTemplate.update("UPDATE " + table + " SET VHIM_VERSION = ?, DEFINITION = ?, DELETED = FALSE WHERE ID = ?",
				vhimVersion, definition, id) > 0) {
			return kind + " " + id + " updated.";
		}
		// The insert is reached only when no row matched the id.
		jdbcTemplate.update("INSERT INTO " + table + " (ID, VHIM_VERSION, DEFINITION, DELETED) VALUES (?, ?, ?, FALSE)",
				id, vhimVersion, definition);
		return kind + " " + id + " created.";
	}

	private String delete(String table, String kind, String id) {
		if (!deleteEnabled) {
			return "Delete is disabled: " + kind + " " + id + " was not deleted.";
		}
		// The UPDATE matches by id alone, so deleting an already-deleted record still answers
		// "deleted"; only an absent id gets "not found".
		if (jdbcTemplate.update("UPDATE " + table + " SET DELETED = TRUE WHERE ID = ?", id) > 0) {
			return kind + " " + id + " deleted.";
		}
		return kind + " " + id + " not found.";
	}

	/**
	 * Through the MBean interface these accessor pairs surface as the JMX attributes CreateEnabled
	 * and DeleteEnabled.
	 */
	@Override
	public boolean isCreateEnabled() {
		return createEnabled;
	}

	@Override
	public void setCreateEnabled(boolean createEnabled) {
		this.createEnabled = createEnabled;
	}

	@Override
	public boolean isDeleteEnabled() {
		return deleteEnabled;
	}

	@Override
	public void setDeleteEnabled(boolean deleteEnabled) {
		this.deleteEnabled = deleteEnabled;
	}
}
