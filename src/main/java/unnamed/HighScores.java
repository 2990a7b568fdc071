/*
 * Keeps a three-entry score table, six stage values and a checksum in memory and mirrors them in a
 * record store through PersistentData. Records 1 to 3 hold one entry each (int score, UTF name,
 * long time), record 4 the six stage ints and record 5 the checksum. createDefaultData adds them
 * in that order, and the other methods address them by those ids. loadAll, addScore, saveStageData
 * and setChecksum open the store, read or rewrite their records and close it. Failures are
 * rethrown unchecked via sneakyThrow, except in setChecksum.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class HighScores extends PersistentData
{
  private String[] names;
  public int[] scores;
  public long[] times;
  /**
   * Six ints saved as record 4; the constructor's defaults stay until loadData or saveStageData
   * replaces them.
   */
  private int[] stageData;
  private int checksum;

  public final int getChecksum()
  {
    return this.checksum;
  }

  public final int[] getStageData()
  {
    return this.stageData;
  }

  public HighScores(String storeName)
  {
    super(storeName);
    this.names = new String[3];
    this.scores = new int[3];
    this.times = new long[3];
    this.checksum = 1234;

    // Defaults are ranked best first, with the highest score in slot 0, which addScore's insertion
    // expects.
    this.scores[0] = 3;
    this.times[0] = 300L;
    this.names[0] = "MARIO";
    this.scores[1] = 2;
    this.times[1] = 200L;
    this.names[1] = "MARIO";
    this.scores[2] = 1;
    this.times[2] = 100L;
    this.names[2] = "MARIO";

    this.stageData = new int[6];
    this.stageData[0] = 1;

    this.stageData[1] = 3;

    this.stageData[2] = 0;
    this.stageData[3] = 0;
    this.stageData[4] = 1;
    this.stageData[5] = 0;

    this.checksum = 1234;
  }

  public final void loadAll()
  {
    try
    {
      openStore();

      loadData();

      if (getStore() != null)
        closeStore();
    }
    catch (Exception ex)
    {
      throw sneakyThrow(new Exception("Error loading Scores" + ex));
    }
  }

  public final String[] getNames()
  {
    return this.names;
  }

  protected final void loadData()
  {
    try
    {
      DataInputStream in;
      for (int i = 0; i < this.names.length; i++)
      {
        // Record ids are 1-based, so entry i is record i + 1; a missing or short record throws and
        // is rethrown with the store name.
        byte[] inData = getStore().getRecord(i + 1);
        in = new DataInputStream(new ByteArrayInputStream(inData, 0, inData.length));
        this.scores[i] = in.readInt();
        this.names[i] = in.readUTF();
        this.times[i] = in.readLong();
      }

      byte[] inStageData = getStore().getRecord(4);
      in = new DataInputStream(new ByteArrayInputStream(inStageData, 0, inStageData.length));
      for (int i = 0; i < this.stageData.length; i++)
      {
        this.stageData[i] = in.readInt();
      }

      byte[] inChecksumData = getStore().getRecord(5);
      in = new DataInputStream(new ByteArrayInputStream(inChecksumData, 0, inChecksumData.length));

      this.checksum = in.readInt();
    }
    catch (Exception ex)
    {
      throw sneakyThrow(new Exception(getStoreName() + "::loadData::" + ex));
    }
  }

  protected final void createDefaultData()
  {
    try
    {
      DataOutputStream oos;
      for (int i = 0; i < this.names.length; i++)
      {
        ByteArrayOutputStream baos;
        (oos = new DataOutputStream(baos = new ByteArrayOutputStream(20))).writeInt(this.scores[i]);
        oos.writeUTF(this.names[i]);

        oos.writeLong(this.times[i]);
        oos.flush();
        oos.close();

        byte[] data = baos.toByteArray();

        getStore().addRecord(data, 0, data.length);
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(30);
      oos = new DataOutputStream(baos);
      for (int i = 0; i < this.stageData.length; i++)
      {
        oos.writeInt(this.stageData[i]);
      }

      oos.flush();
      oos.close();

      byte[] dataStageData = baos.toByteArray();

      getStore().addRecord(dataStageData, 0, dataStageData.length);

      ByteArrayOutputStream baosChecksumData = new ByteArrayOutputStream(8);
      DataOutputStream oosChecksumData = new DataOutputStream(baosChecksumData);

      oosChecksumData.writeInt(this.checksum);

      byte[] dataChecksumData = baosChecksumData.toByteArray();

      getStore().addRecord(dataChecksumData, 0, dataChecksumData.length);
    }
    catch (Exception ex)
    {
      throw sneakyThrow(new Exception(getStoreName() + "::createDefaultData::" + ex));
    }
  }

  public final void addScore(int score, long time, String name)
  {
    try
    {
      for (int i = 0; i < this.names.length; i++)
      {
        // A slot is beaten by a higher score, or an equal score with a larger time. With table
        // 3/300, 2/200, 1/100, addScore(2, 250) passes slot 0 and beats slot 1, giving 3/300,
        // 2/250, 2/200.
        if ((score <= this.scores[i]) && ((score != this.scores[i]) || (time <= this.times[i])))
          continue;
        // The store is opened only once a slot is found, so a score that ranks nowhere changes
        // neither the table nor the store.
        openStore();

        // Shifting from the bottom up copies each entry before it is overwritten; the last entry
        // falls off.
        for (int j = this.names.length - 1; j > i; j--)
        {
          this.scores[j] = this.scores[(j - 1)];
          this.names[j] = this.names[(j - 1)];
          this.times[j] = this.times[(j - 1)];
        }

        this.scores[i] = score;
        this.names[i] = name;
        this.times[i] = time;
        // updateData rewrites records 1 to 4 but not the checksum.
        updateData();

	    if (getStore() != null)
          closeStore();
	    return;
      }
    }
    catch (Exception ex)
    {
      throw sneakyThrow(new Exception(getStoreName() + "::updateScores::" + ex));
    }
  }

  private void updateData()
  {
    try
    {
      DataOutputStream oos;
      for (int i = 0; i < this.names.length; i++)
      {
        ByteArrayOutputStream baos;
        (oos = new DataOutputStream(baos = new ByteArrayOutputStream(20))).writeInt(this.scores[i]);
        oos.writeUTF(this.names[i]);

        oos.writeLong(this.times[i]);
        oos.flush();
        oos.close();

        byte[] data = baos.toByteArray();

        getStore().setRecord(i + 1, data, 0, data.length);
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(30);
      oos = new DataOutputStream(baos);
      for (int i = 0; i < this.stageData.length; i++)
      {
        oos.writeInt(this.stageData[i]);
      }

      oos.flush();
      oos.close();

      byte[] dataStageData = baos.toByteArray();

      getStore().setRecord(4, dataStageData, 0, dataStageData.length);
    }
    catch (Exception ex)
    {
      throw sneakyThrow(new Exception(getStoreName() + "::updateData::" + ex));
    }
  }

  public final boolean isHighScore(int score, long time)
  {
    try
    {
      boolean returned = false;
      for (int i = 0; i < this.names.length; i++)
      {
        // Same test as addScore, so this is true exactly when addScore would insert.
        if ((score <= this.scores[i]) && ((score != this.scores[i]) || (time <= this.times[i])))
          continue;
        returned = true;
      }

      return returned;
    }
    catch (Exception ex)
    {
      throw sneakyThrow(new Exception(getStoreName() + "::isHighScore::" + ex));
    }
  }

  public final void saveStageData(int[] data)
  {
    try
    {
      openStore();

      // data may hold at most six values or arraycopy throws; a shorter array replaces only the
      // leading values.
      System.arraycopy(data, 0, this.stageData, 0, data.length);

      try
      {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(30);
        DataOutputStream oos = new DataOutputStream(baos);
        for (int i = 0; i < this.stageData.length; i++)
        {
          oos.writeInt(this.stageData[i]);
        }

        oos.flush();
        oos.close();

        byte[] dataStageData = baos.toByteArray();

        getStore().setRecord(4, dataStageData, 0, dataStageData.length);
      }
      catch (Exception ex)
      {
        throw sneakyThrow(new Exception(getStoreName() + "::save stage data::" + ex));
      }

      if (getStore() != null)
        closeStore();
    }
    catch (Exception ex) {
      throw sneakyThrow(new Exception(getStoreName() + "error save stage::" + ex));
    }
  }

  public final void setChecksum(int in)
  {
    try
    {
      openStore();
      DataOutputStream oos;
      this.checksum = in;
      try
      {
        ByteArrayOutputStream baos;
        (oos = new DataOutputStream(baos = new ByteArrayOutputStream(4))).writeInt(this.checksum);
        oos.flush();
        oos.close();

        byte[] data = baos.toByteArray();

        getStore().setRecord(5, data, 0, data.length);
      }
      catch (Exception ex)
      {
        throw new Exception(getStoreName() + "::save active::" + ex);
      }
      if (getStore() != null)
        closeStore();
    }
    catch (Exception ex)
    {
      // Failures here are only printed, not rethrown.
      ex.printStackTrace();
    }
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so any Throwable passes undeclared; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...), and it never
    // returns.
    throw (T) thrown;
  }
}
