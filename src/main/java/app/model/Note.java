/*
 * Represents a single note as two optional int32 fields, string and fret, each guarded by a
 * presence bit. Reading sets the bit together with the value, and only fields whose bit is set are
 * written or counted, so writeTo and getSerializedSize must keep checking the same bits in the
 * same order.
 */
package app.model;

import com.google.protobuf.*;

import java.io.IOException;

/** A note of a beat: string (1 = highest) and fret, bits 0x1 and 0x2. */
public final class Note extends GeneratedMessageLite<Note, Note.Builder> implements MessageLiteOrBuilder {
   /**
    * A clear bit keeps its field out of the output even if the field holds a non-zero value.
    */
   public int presentFields = 0;
   /*field 1*/ public int string;
   /*field 2*/ public int fret;

   public static final Note DEFAULT_INSTANCE;
   static { DEFAULT_INSTANCE = new Note(); DEFAULT_INSTANCE.makeImmutable(); }

   @Override public void writeTo(CodedOutputStream out) throws IOException {
      if ((presentFields & 1) != 0) out.writeInt32(1, string);
      if ((presentFields & 2) != 0) out.writeInt32(2, fret);
      unknownFields.writeTo(out);
   }

   @Override public int getSerializedSize() {
      if (memoizedSerializedSize != -1) return memoizedSerializedSize;
      int size = 0;
      // Each present field costs a tag byte plus its varint: string 1 and fret 5 give 2 + 2 = 4
      // bytes, while a negative fret alone would take 11.
      if ((presentFields & 1) != 0) size += CodedOutputStream.computeInt32Size(1, string);
      if ((presentFields & 2) != 0) size += CodedOutputStream.computeInt32Size(2, fret);
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size; return size;
   }

   @Override protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: return new Note();
         case NEW_BUILDER: return new Builder();
         case IS_INITIALIZED: case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE: return null;
         case VISIT: {
            Visitor v = (Visitor) arg1; Note o = (Note) arg2;
            // Passing both presence flags lets a merge keep this note's fret when the other note
            // never set one.
            string = v.visitInt((presentFields & 1) != 0, string, (o.presentFields & 1) != 0, o.string);
            fret = v.visitInt((presentFields & 2) != 0, fret, (o.presentFields & 2) != 0, o.fret);
            if (v == MergeFromVisitor.INSTANCE) presentFields |= o.presentFields;
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream in = (CodedInputStream) arg1;
            try {
               for (boolean done = false; !done; ) {
                  int tag = in.readTag();
                  switch (tag) {
                     case 0: done = true; break;
                     // Tag 8 is field 1 and tag 16 is field 2, both varints; a later duplicate
                     // overwrites the earlier value.
                     case 8: presentFields |= 1; string = in.readInt32(); break;
                     case 16: presentFields |= 2; fret = in.readInt32(); break;
                     // Other tags go to unknownFields and are written back after the known fields;
                     // a false return ends the loop.
                     default: if (!parseUnknownField(tag, in)) done = true; break;
                  }
               }
            } catch (InvalidProtocolBufferException e) { throw new RuntimeException(e);
            } catch (IOException e) { throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())); }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            // The volatile field and the second null check under the lock publish a single parser
            // even if threads race here.
            if (PARSER == null) { synchronized (Note.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); } }
            return PARSER;
         }
      }
      throw new UnsupportedOperationException();
   }

   public static volatile Parser<Note> PARSER;

   public static final class Builder extends GeneratedMessageLite.Builder<Note, Builder> implements MessageLiteOrBuilder {
      public Builder() { super(DEFAULT_INSTANCE); }
   }
}
